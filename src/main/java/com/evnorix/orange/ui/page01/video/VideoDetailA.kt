/*
 * Plays a lesson's videos in a player at the top of the screen, with a two-tab pager below for
 * lesson details and lesson selection. onCreate pauses background music, sizes the player to 16:9,
 * builds the tabs, sets up the player's listeners and configuration, then fetches the lesson
 * detail. That detail response is stored in mBean and passed to both fragments, and it decides the
 * displayed price and whether the purchase bar shows. playVideo loads one episode from STS
 * credentials, enforces its free-trial length and seeks to a saved position. When playback
 * completes, the selection fragment is asked to play the next episode.
 */
package com.evnorix.orange.ui.page01.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.view.control.ControlView
import com.aliyun.player.alivcplayerexpand.view.trailers.TrailersView
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.VidSts
import com.aliyun.svideo.common.utils.FileUtils
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LastVideoBean
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityLiveBinding
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.WUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shared state is mBean (the latest lesson detail) and playingId (the episode last passed to
 * playVideo); a detail refresh replaces mBean but does not change the episode that is playing.
 */
class VideoDetailA : BaseA() {

    /**
     * Read lazily from the launching intent; both `!!` throw if the "id" extra is missing, so the
     * activity must be started with one, as enterThis does.
     */
    private val lessonId: String by lazy { intent!!.getStringExtra("id")!! }

    /**
     * The order is relied on elsewhere: index 0 must be the detail fragment and index 1 the
     * selection fragment, because getDetail, the completion listener and the tab titles all
     * address them by position.
     */
    private val fragments = mutableListOf<Fragment>(
        VideoDetailFG().newInstance(),
        VideoChooseLessonFG().newInstance(),
    )

    /**
     * Assigned in onCreate before initTab, initVideo or getDetail touch any view, so none of them
     * may run earlier.
     */
    private lateinit var binding: ActivityLiveBinding

    companion object {
        /**
         * Starts the screen for a result with request code 110, passing the lesson id as the "id"
         * extra that lessonId reads.
         */
        fun enterThis(context: Activity, id: String) {
            context.startActivityForResult(Intent(context, VideoDetailA::class.java).apply {
                putExtra("id", id)
            }, 110)

        }
    }

    //当前详情内容
    private var mBean: LessonDetailBean? = null

    //当前播放的课程id
    var playingId: String = ""
        /**
         * Only playVideo writes this; other classes can read which episode is current but cannot
         * change it.
         */
        private set

    /**
     * Receives plain string events from EventBus; only "EB_RefreshUserInfo" is acted on, reloading
     * the detail so price and purchase bar follow a changed membership.
     */
    @Subscribe
    fun getEvent(text: String) {
        // Any other string is ignored.
        when (text) {
            "EB_RefreshUserInfo" -> {
                getDetail()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.d("播放视频页面onCreate")
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)


        /**
         * 进入视频页面时, 暂停播放后台音乐
         */
        if (MyApp.playingSource != null) {
            // Stops the app-wide background player, marks its source as not playing and broadcasts
            // "EB_RefreshMusic" so music UI elsewhere can refresh.
            MyApp.player?.pause()
            MyApp.playingSource!!.playing = false
            EventBus.getDefault().post("EB_RefreshMusic")
        }

        setToolBarVisiabale(false)
        initImmerBar(false, layoutId = R.id.title_bar)
        // Integer 16:9 height from screen width, e.g. 1080 * 9 = 9720, / 16 = 607 pixels; the
        // orientation listener restores the same ratio on leaving full screen.
        binding.videoView.layoutParams.height=WUtils.getScreenWidth(baseContext)*9/16

        // Tabs and the player setup run before getDetail, so the pager and listeners exist when
        // the detail response arrives.
        initTab()
        initVideo()
        getDetail()
    }


    /**
     * 播放视频
     */
    fun playVideo(detailBean: LessonDetailBean.MediaListBean.DataBean) {
        // Recorded first so playingId names the new episode even before the source loads.
        playingId = detailBean.id
        binding.videoView.setCoverUri(detailBean.logo)
        // The source is a video id plus temporary credentials from MyApp.ossBean; if ossBean is
        // null, the credential fields are left null.
        val vidSts = VidSts()
        vidSts.vid = detailBean.video_id
        vidSts.accessKeyId = MyApp.ossBean?.accessKeyId
        vidSts.accessKeySecret = MyApp.ossBean?.accessKeySecret
        vidSts.securityToken = MyApp.ossBean?.securityToken
        vidSts.region = "cn-shenzhen"
        binding.videoView.setVidSts(vidSts)
        binding.videoView.isAutoPlay = true
        LogUtil.d("播放视频$detailBean")
        binding.titleTv.text = detailBean.title

        /**
         * 需要加入以下代码，才能控制试看结束时间，达到时间时，调用暂停接口
         */
        binding.videoView.setOnInfoListener {
            // Trial cut-off: free_length is read as seconds and compared in milliseconds, e.g.
            // "30" gives 30000, so at 30 s or later the trailer overlay shows and playback pauses.
            // toInt() throws on a non-numeric value. The listener is replaced on each call, so the
            // limit always follows the current episode.
            if (binding.videoView.videoPosition >= detailBean.free_length.toInt() * 1000) {
                binding.videoView.showTrailersView("")
                binding.videoView.pause()
            } else {
                binding.videoView.hideTrailersView()
            }

        }

        //判断是否有缓存
        if (SpUtil.getInstance().existKey("lastPlayVideo")) {
            try {
                // The saved position is used only when both the video id and the lesson id match
                // this episode.
                val lastVideoBean=SpUtil.getInstance().getObject("lastPlayVideo") as LastVideoBean?
                if (lastVideoBean!=null&&lastVideoBean.video_id==detailBean.video_id&&detailBean.id==lastVideoBean.lesson_id){
                    changeProgress(lastVideoBean.play_time)
                }
            }catch (e:Exception){
                // Any failure, such as a stored object of another type, deletes the saved entry so
                // the same error does not recur on the next episode.
                e.printStackTrace()
                SpUtil.getInstance().deleteData("lastPlayVideo")
            }
        }

    }

    private fun getDetail() {
        // The dialog opened here is closed in onFinally, which runs on both success and failure
        // and shows the failure message as a toast.
        showDialog(false)
        LessonRequest().lessonDetail(lessonId, object : MvpCallBack<LessonDetailBean>() {
            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    showToast(result)
                }
            }

            // A null body is ignored, so mBean keeps its previous value.
            override fun onSuccess(it: LessonDetailBean?, strMsg: String?) {
                if (it != null) {
                    mBean = it
                    // Type checks guard each position; setData is skipped if the list order ever
                    // changes.
                    fragments[0].apply {
                        if (this is VideoDetailFG) {
                            setData(it)
                        }
                    }

                    fragments[1].apply {
                        if (this is VideoChooseLessonFG) {
                            setData(it)
                        }
                    }

                    // Members with member_type "2" see member_price; everyone else sees price.
                    // buy() uses the same rule for the payment screen.
                    LogUtil.d("视频课设置价格member_type==2?${"2" == userInfo?.member_type},member_price=${it.member_price},price=${it.price}")
                    //设置价格
                    binding.tvPrice.text =
                            if ("2" == userInfo?.member_type) it.member_price else it.price

                    binding.videoView.setCoverUri(it.logo)

                    // is_have_permission "1" hides the purchase bar; any other value, including
                    // null, shows it.
                    if ("1"==it.is_have_permission){
                        binding.llBottom.visibility = View.GONE
                    }else{
                        binding.llBottom.visibility = View.VISIBLE
                    }

                }
            }

            // Left empty because onFinally already reports failures.
            override fun onFailure(code: String?, fail: String?) {
            }


        })


    }

    /**
     * Keeps the screen on, enables autoplay, native logging and traffic monitoring, and ties
     * full-screen and control-view changes to the title and purchase bar.
     */
    private fun initAliyunPlayerView() {
        //需要保持屏幕常亮的话，通过此方法控制。
        //keepScreenOn为true时，保持屏幕常亮。反之，不一直保持。
        binding.videoView.isKeepScreenOn = true
        binding.videoView.isAutoPlay = true

        //开启native日志的输出
        binding.videoView.enableNativeLog()

        // 开始流量统计
        binding.videoView.startNetWatch()

        binding.videoView.setOrientationChangeListener(object : AliyunVodPlayerView.OnOrientationChangeListener {
                override fun orientationChange(fromPort: Boolean, currentMode: AliyunScreenMode?) {
                    val layoutParams = binding.videoView.layoutParams
                    // Full screen stretches the player to fill the window, hides the purchase bar
                    // and shows the title only if the controls are visible.
                    if (currentMode == AliyunScreenMode.Full) {
                        if (binding.videoView.controlViewVisible())
                            binding.titleTv.visibility = View.VISIBLE
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        /**
                         * 需要手动设置成横屏
                         */
                        binding.videoView.changeScreenMode(AliyunScreenMode.Full, false)

                        binding.llBottom.visibility = View.GONE
                    } else {
                        // Back in portrait, the purchase bar follows the same permission rule as
                        // getDetail, and the height returns to width * 9 / 16.
                        if ("1"==mBean?.is_have_permission){
                            binding.llBottom.visibility = View.GONE
                        }else{
                            binding.llBottom.visibility = View.VISIBLE
                        }

                        /**
                         * 需要手动设置成竖屏
                         */
                        if (binding.videoView.controlViewVisible())
                            binding.titleTv.visibility = View.GONE
                        layoutParams.width = ScreenUtils.getWidth(baseContext)
                        layoutParams.height = ScreenUtils.getWidth(baseContext)*9/16
                    }
                }
            })

            // The title is visible only in full screen while the controls are shown; otherwise it
            // stays hidden.
            binding.videoView.setOnControlViewHideListener(object : ControlView.OnControlViewHideListener {
                override fun onControlViewHide() {
                    if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                        binding.titleTv.visibility = ViewGroup.GONE
                    } else {
                        binding.titleTv.visibility = ViewGroup.GONE
                    }
                }

                override fun onControlViewShow() {
                    if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                        binding.titleTv.visibility = ViewGroup.VISIBLE
                    } else {
                        binding.titleTv.visibility = ViewGroup.GONE
                    }
                }
            })

    }

    /**
     * Copies the global buffer, timeout, retry and render settings into the player by reading its
     * config object, changing it and setting it back, then applies the cache settings.
     */
    private fun initPlayerConfig() {
        if (binding.videoView != null) {
            //设置硬件解码
            binding.videoView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType)
            //设置镜像
            binding.videoView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode)
            //设置旋转
            binding.videoView.setRenderRotate(GlobalPlayerConfig.mRotateMode)
            //获取播放配置
            val vodPlayerConfig = binding.videoView.playerConfig
            //获取设置的播放配置
            vodPlayerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration
            vodPlayerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration
            vodPlayerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
            vodPlayerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime
            vodPlayerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout
            vodPlayerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize
            vodPlayerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer
            vodPlayerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy
            vodPlayerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount
            vodPlayerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei
            vodPlayerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop

            //将配置给对象设置进去
            binding.videoView.setPlayerConfig(vodPlayerConfig)
            //初始化缓存配置
            initCacheConfig()
            LogUtil.d("cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir
                    + " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration
                    + " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration
                    + " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration
                    + " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime
                    + " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache
                    + " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
                    + " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB)

        }
    }

    /**
     * 初始化缓存设置
     */
    private fun initCacheConfig() {
        val mCacheConfig = CacheConfig()
        // Writes the resolved directory back into the global cache config; the log line in
        // initPlayerConfig reads it from there, so this must run before that log.
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH
        mCacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        mCacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        mCacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        mCacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        //设置缓存配置进去
        binding.videoView.setCacheConfig(mCacheConfig)
    }

    private fun initVideo() {
        // When an episode ends, the selection fragment picks the next one; exceptions are caught
        // and logged, so a failure there only stops auto-advance.
        binding.videoView.setOnCompletionListener {
            LogUtil.d("阿里云播放器OnCompletionListener")
            try {
                //播放下一个
                (fragments[1] as? VideoChooseLessonFG)?.playNext()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.videoView.setOnTrailerViewClickListener(object : TrailersView.OnTrailerViewClickListener {
            // "Play again" on the trailer overlay restarts the current video from the beginning.
            override fun onTrailerPlayAgainClick() = binding.videoView.rePlay()

            override fun onOpenVipClick() {

                // "Open VIP" only proceeds to buy() for a logged-in user; buy() checks the login
                // again itself.
                if (MyApp.loginValid())
                    buy()

            }
        })

        // Listener setup runs before the player config is applied, and both run before any source
        // is set.
        initAliyunPlayerView()
        initPlayerConfig()
    }

    /**
     * Returns the player's current position for callers outside this activity.
     */
    fun getVideoPosition(): Int = binding.videoView.videoPosition
    fun changeProgress(progress:Int){
        // Posts the seek to the UI thread so callers on any thread can use it, including the
        // saved-position restore in playVideo.
        runOnUiThread {
            binding.videoView.seekTo(progress)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player pauses whenever the activity leaves the foreground; onResume, onStop and
        // onDestroy pass the matching lifecycle calls to the player view.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("播放视频页面onResume")
        binding.videoView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("播放视频页面onDestroy")
        binding.videoView.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.onStop()
        LogUtil.d("播放视频页面onStop")
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // Titles must stay in the same order and count as fragments, because the tab index is used
        // as the pager index.
        val tabTitle = mutableListOf<String>("详情", "课程选集")


        val navAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(baseContext)
                titleView.normalColor = resources.getColor(R.color.black)
                titleView.selectedColor = resources.getColor(R.color.main)
                titleView.textSize = 15f
                titleView.text = tabTitle[index]
                titleView.setOnClickListener {
                    // Tapping a title selects the pager page with the same index.
                    binding.viewPager.currentItem = index
                }
                // Each title takes half the screen width, which fits exactly two tabs.
                titleView.width = WUtils.getScreenWidth(baseContext) / 2
                titleView.gravity = Gravity.CENTER
                return titleView
            }

            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(baseContext)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.setColors(resources.getColor(R.color.main))
                return linePagerIndicator
            }

        }
        val commonNavigator = CommonNavigator(baseContext)
        commonNavigator.adapter = navAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // On page change it creates a new title view, marks it selected and notifies the
                // navigator adapter.
                navAdapter.getTitleView(baseContext, position).onSelected(position, tabTitle.size)
                navAdapter.notifyDataSetChanged()
            }

        })

        binding.indicator.navigator = commonNavigator
        // Binding keeps the indicator line in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // Setting the limit to the fragment count keeps both pages loaded, so setData reaches a
        // fragment even when it is not visible.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Returns the instances created with the activity rather than building new ones,
                // so the references used by getDetail and initVideo are the fragments shown.
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

    }


    /**
     * 结果返回时刷新数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 109 with RESULT_OK reloads the detail, which refreshes price,
        // permission and purchase bar.
        if (Activity.RESULT_OK == resultCode && 109 == requestCode)
            getDetail()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back leaves full screen first and consumes the key; only in portrait does it close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                binding.videoView.changedToPortrait(true)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 购买课程
     */
    private fun buy() {
        // If the lesson is already bought ("1"), the purchase bar is hidden and payment is
        // skipped; if no detail has loaded, nothing happens.
        if (MyApp.loginValid()) {
            val item = mBean
            if (item != null) {
                if ("1" == item.is_buy) {
                    binding.llBottom.visibility = View.GONE
                    return
                }
                // The price passed to the payment screen follows the same member_type rule as the
                // price label.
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
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.title_back -> {
                // The toolbar back button behaves like the back key: it leaves full screen before
                // closing the screen.
                if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                    binding.videoView.changedToPortrait(true)
                } else {
                    finish()
                }
            }
            // The purchase bar's button starts the same buy flow as the trailer overlay's VIP
            // button.
            R.id.ll_buy -> buy()
        }
    }

    override fun useEventBus() = true
}
