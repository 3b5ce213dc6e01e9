/*
 * Fragment that lists a lesson's media sections and keeps exactly one child item marked as
 * playing. setData must supply the LessonDetailBean, which fills mData from media_list. A tap
 * through OnGroupCallBack clears the flag at the previous (mLastGroup, mLastChild) in both mData
 * and mBean and sets it on the new item. It then passes the positions and the item to MyApp and
 * redraws. An EventBus string event also redraws, and scrolling toggles a back-to-top button and
 * the float in the host AudioDetailA.
 */
package com.evnorix.orange.ui.page01.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.MyApp
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnGroupCallBack
import com.evnorix.orange.databinding.FragmentAudioChooseLessonBinding
import com.evnorix.orange.ui.adapter.AdapterAudioChooseLesson
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 说明：课程选择
 */
class AudioChooseLessonFG : BaseFg() {
    private lateinit var binding: FragmentAudioChooseLessonBinding


    /**
     * Kept alongside mData so the playing flags are mirrored in its media_list before it goes to
     * MyApp.setPlayingData.
     */
    private var mBean: LessonDetailBean? = null
    private val mData = ArrayList<LessonDetailBean.MediaListBean>()
    private val mAdapter by lazy {
        AdapterAudioChooseLesson(baseContext, mData)
    }
    /**
     * Both are -1 until the first tap, and both are set together on every tap afterward.
     */
    private var mLastGroup = -1
    private var mLastChild = -1



    /**
     * Builds a separate fragment with an empty argument Bundle; nothing from the receiving
     * instance is used.
     */
    fun newInstance(): AudioChooseLessonFG {
        val result = Bundle()
        val fragment = AudioChooseLessonFG()
        fragment.setArguments(result)

        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= FragmentAudioChooseLessonBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * EventBus subscriber; only the exact string "EB_RefreshMusic" causes a redraw.
     */
    @Subscribe
    fun getMusic(text: String) {
        if (text == "EB_RefreshMusic") {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnGroupCallback(object :OnGroupCallBack{
            // The callback passes the child index first and the group index second.
            override fun onGroupCallBack(childIndex: Int, groupIndex: Int) {
                LogUtil.d("播放的视频地址" + mData[groupIndex]!!.data[childIndex].media_url)
                // Example: previous (group 0, child 2), tap on group 1, child 0: item 0/2 is set
                // to not playing, then 1/0 is set to playing.
                if (mLastGroup != -1 && mLastChild != -1) {
                    mData[mLastGroup]!!.data[mLastChild].setPlaying(false)
                    if (mBean != null) {
                        mBean!!.media_list[mLastGroup].data[mLastChild].setPlaying(false)
                    }
                }
                mLastChild = childIndex
                mLastGroup = groupIndex
                mData[groupIndex]!!.data[childIndex].setPlaying(true)
                // Without a prior setData, only the mData flags change and setPlayingData is
                // skipped, while the positions and changeMusicInfo below still run.
                if (mBean != null) {
                    mBean!!.media_list[groupIndex].data[childIndex].setPlaying(true)
                    MyApp.setPlayingData(mBean!!)
                }
                MyApp.mGroupPosition = groupIndex
                MyApp.mChildPosition = childIndex
                MyApp.changeMusicInfo(mData[groupIndex].data[childIndex], baseContext)
                mAdapter.notifyDataSetChanged()
                // The float is shown only when the host context is an AudioDetailA.
                if (baseContext is AudioDetailA) {
                    (baseContext as AudioDetailA).showFloat()
                }
            }
        })
        getData()
    }



    /**
     * bean.show_type is force-unwrapped, so a null show_type throws here.
     */
    fun setData(bean: LessonDetailBean) {
        mBean = bean
        // A reload (login, payment) replaces the sections, so their play_flag follows the new detail.
        mData.clear()
        mData.addAll(bean.media_list)
        mAdapter!!.setShowType(bean.show_type!!)
        LogUtil.d("课程选集" + bean.media_list)

    }

    override fun initListener() {
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                LogUtil.d("scrollX=$scrollX  scrollY=$scrollY  oldScrollX=$oldScrollX  oldScrollY=$oldScrollY")
                // A threshold of 100dp in pixels: at density 3 that is 300px, so ivTop appears
                // once scrollY exceeds 300.
                if (scrollY > WUtils.dp2px(baseContext, 100f)) {
                    binding.ivTop.visibility = View.VISIBLE
                } else {
                    binding.ivTop.visibility = View.GONE
                }
                // A positive difference means the view scrolled back toward the top, which shows
                // the float; any other change hides it. The host must be an AudioDetailA here,
                // because the cast is unchecked.
                if (oldScrollY - scrollY > 0) {
                    (baseContext as AudioDetailA).showFloat()
                } else {
                    (baseContext as AudioDetailA).hideFloat()
                }
            }
        })
        binding.ivTop.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Returning to 0 fires the scroll listener, which hides ivTop again because 0 is
                // below the threshold.
                binding.scrollView.scrollTo(0, 0)
            }
        })
    }

    override fun lazyLoad() {}
    override fun getData(isLoad: Boolean) {
        super.getData(isLoad)

    }
}
