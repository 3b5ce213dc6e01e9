package com.evnorix.orange.ui.page01.lesson

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.aliyun.player.source.VidSts
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.api.common.UserRecordRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.FlagBean
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.bean.ShareInfoBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.callBack.OnGroupCallBack
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.databinding.ActivitySubscribeVideoDetailBinding
import com.evnorix.orange.ui.adapter.AdapterShowLesson
import com.evnorix.orange.ui.adapter.AdapterSubscribeInformation
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.dialog.BottomShareDialog
import com.evnorix.orange.widget.dialog.SimpleDialog
import org.greenrobot.eventbus.EventBus

/**
 * 订阅课（视频）详情：播放器 + 课程信息 + 章节列表 + 收藏/分享/订阅。
 * show_type "2" 平铺用 AdapterSubscribeInformation，其余按分组用 AdapterShowLesson。
 */
class SubscriberVideoDetailA : BaseA() {

    private val lessonId: String by lazy { intent!!.getStringExtra("id")!! }
    private lateinit var binding: ActivitySubscribeVideoDetailBinding
    private var mBean: LessonDetailBean? = null

    private val mGroupData = mutableListOf<LessonDetailBean.MediaListBean>()
    private val mItemData = mutableListOf<LessonDetailBean.MediaListBean.DataBean>()
    private val mGroupAdapter by lazy { AdapterShowLesson(baseContext, mGroupData) }
    private val mItemAdapter by lazy { AdapterSubscribeInformation(baseContext, mData = mItemData) }

    //当前播放的章节id，AdapterVideoLessonChild 据此高亮
    var playingId: String = ""
        private set

    companion object {
        fun enterThis(context: Activity, id: String) {
            context.startActivityForResult(Intent(context, SubscriberVideoDetailA::class.java).apply {
                putExtra("id", id)
            }, 110)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribeVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 进入视频页面时暂停后台音频
        if (MyApp.playingSource != null) {
            MyApp.player?.pause()
            MyApp.playingSource!!.playing = false
            EventBus.getDefault().post("EB_RefreshMusic")
        }

        setToolBarVisiabale(false)
        initImmerBar(false, layoutId = R.id.title_bar)
        binding.videoView.layoutParams.height = WUtils.getScreenWidth(baseContext) * 9 / 16
        initView()
        getDetail()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        mGroupAdapter.setOnGroupCallback(OnGroupCallBack { childIndex, groupIndex ->
            val item = mGroupData[groupIndex].data[childIndex]
            if ("1" == item.play_flag) playVideo(item) else showBuyDialog()
        })
        mItemAdapter.setOnItemClickListener(object : OnItemClickCallback {
            override fun OnItemClickCallbackListener(index: Int, value: String) {
                playVideo(mItemData[index])
            }
        })

        binding.videoView.isKeepScreenOn = true
        binding.videoView.setOrientationChangeListener(object : AliyunVodPlayerView.OnOrientationChangeListener {
            override fun orientationChange(fromPort: Boolean, currentMode: AliyunScreenMode?) {
                val layoutParams = binding.videoView.layoutParams
                if (currentMode == AliyunScreenMode.Full) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.bottom.visibility = View.GONE
                } else {
                    layoutParams.width = WUtils.getScreenWidth(baseContext)
                    layoutParams.height = WUtils.getScreenWidth(baseContext) * 9 / 16
                    binding.bottom.visibility = if ("1" == mBean?.is_have_permission) View.GONE else View.VISIBLE
                }
                binding.videoView.layoutParams = layoutParams
            }
        })

        binding.collect.setOnClickListener { if (MyApp.loginValid()) collect() }
        binding.share.setOnClickListener { share() }
        binding.imgTitleRight.setOnClickListener { share() }
        binding.tvSubscribe.setOnClickListener { if (MyApp.loginValid()) buy() }
        binding.ivTop.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            binding.ivTop.visibility = if (scrollY > v.height) View.VISIBLE else View.GONE
        })
    }

    private fun getDetail() {
        showDialog(false)
        LessonRequest().lessonDetail(lessonId, object : MvpCallBack<LessonDetailBean>() {
            override fun onSuccess(it: LessonDetailBean?, strMsg: String?) {
                if (it == null) return
                mBean = it
                binding.title.text = it.title
                binding.titleTv.text = it.title
                binding.totalLesson.text = it.total_media_num_string
                binding.freeLabel.visibility = if ("1" == it.is_member_free) View.VISIBLE else View.GONE
                binding.collect.setImageResource(if ("1" == it.is_collect) R.drawable.img_lesson_collected else R.drawable.img_lesson_collect)
                binding.bottom.visibility = if ("1" == it.is_have_permission) View.GONE else View.VISIBLE
                if (playingId.isEmpty()) binding.videoView.setCoverUri(it.logo)

                mGroupData.clear()
                mItemData.clear()
                it.media_list?.let { list ->
                    mGroupData.addAll(list)
                    for (group in list) mItemData.addAll(group.data)
                }
                if ("2" == it.show_type) {
                    binding.recyclerView.adapter = mItemAdapter
                } else {
                    mGroupAdapter.setShowType(it.show_type ?: "1")
                    binding.recyclerView.adapter = mGroupAdapter
                }
                // 首次进入自动播放第一节（可播放时）
                if (playingId.isEmpty() && mItemData.isNotEmpty() && "1" == mItemData[0].play_flag) {
                    playVideo(mItemData[0])
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) showToast(result)
            }
        })
    }

    /**
     * 播放章节，做法同 VideoDetailA.playVideo（含试看时长控制）
     */
    fun playVideo(item: LessonDetailBean.MediaListBean.DataBean) {
        playingId = item.id
        binding.videoView.setCoverUri(item.logo)
        val vidSts = VidSts()
        vidSts.vid = item.video_id
        vidSts.accessKeyId = MyApp.ossBean?.accessKeyId
        vidSts.accessKeySecret = MyApp.ossBean?.accessKeySecret
        vidSts.securityToken = MyApp.ossBean?.securityToken
        vidSts.region = "cn-shenzhen"
        binding.videoView.setVidSts(vidSts)
        binding.videoView.isAutoPlay = true
        binding.titleTv.text = item.title
        LogUtil.d("播放订阅视频$item")
        binding.videoView.setOnInfoListener {
            // 无观看权限时只能看 free_length 秒
            val limit = item.free_length?.toIntOrNull() ?: 0
            if ("1" != mBean?.is_have_permission && limit > 0 && binding.videoView.videoPosition >= limit * 1000) {
                binding.videoView.showTrailersView("")
                binding.videoView.pause()
            }
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showBuyDialog() {
        SimpleDialog(baseContext, "请购买后播放", false).show()
    }

    private fun collect() {
        val bean = mBean ?: return
        binding.collect.isEnabled = false
        UserRecordRequest().collect("1", bean.id, object : MvpCallBack<FlagBean?>() {
            override fun onSuccess(obj: FlagBean?, strMsg: String?) {
                obj?.run {
                    showToast(if ("1" == flag) "收藏成功" else "取消收藏")
                    binding.collect.setImageResource(if ("1" == flag) R.drawable.img_lesson_collected else R.drawable.img_lesson_collect)
                    setResult(Activity.RESULT_OK)
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                binding.collect.isEnabled = true
                if (!isSuccess) showToast(strMsg)
            }
        })
    }

    private fun share() {
        val bean = mBean ?: return
        BottomShareDialog(baseContext, ShareInfoBean(bean.title, bean.expert_logo, bean.expert_description, bean.invite_url)).show()
    }

    /**
     * 订阅（购买），价格按会员身份取
     */
    private fun buy() {
        val item = mBean ?: return
        if ("1" == item.is_buy) {
            binding.bottom.visibility = View.GONE
            return
        }
        PayA.enterThis(
            baseContext, item.id,
            item.title,
            item.is_member_free,
            item.expert_title,
            item.expert_description,
            if ("2" == userInfo?.member_type) item.member_price else item.price,
            item.lesson_type,
            item.logo
        )
    }

    /**
     * PayA 以 109 返回 RESULT_OK 时重新加载
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && 109 == requestCode)
            getDetail()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.videoView.screenMode == AliyunScreenMode.Full) {
            binding.videoView.changedToPortrait(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.onDestroy()
    }
}
