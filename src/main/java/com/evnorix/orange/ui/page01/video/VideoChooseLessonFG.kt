/*
 * Lists a lesson's media groups and flattens every group's child items, in group order, into
 * mPlayingData. mCurrentIndex points into that flat list, with -1 meaning nothing has played yet.
 * setData loads a lesson and auto-plays its first item; taps and playNext move the index and hand
 * the item to the host VideoDetailA. The host must be VideoDetailA, since baseContext is cast to
 * it. An item whose play_flag is not "1" is never played; the purchase dialog opens instead.
 * onStop saves the playing item and position.
 */
package com.evnorix.orange.ui.page01.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.LastVideoBean
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.databinding.FragmentLiveChooseLessonBinding
import com.evnorix.orange.ui.adapter.AdapterVideoChooseLesson
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.widget.dialog.SimpleDialog

/**
 * 视频课程选集
 */
class VideoChooseLessonFG : BaseFg() {
    /**
     * Inflated only while null and cleared in onDestroyView, so a recreated view gets a fresh
     * binding.
     */
    private var binding: FragmentLiveChooseLessonBinding? = null

    private var mBean: LessonDetailBean? = null
    private val mData: MutableList<LessonDetailBean.MediaListBean> = mutableListOf()
    private val mAdapter by lazy {
        AdapterVideoChooseLesson(baseContext, mData)
    }

    /**
     * Flat playback order. Groups holding 2 and 3 children give 5 items, and index 3 is the second
     * child of the second group.
     */
    private val mPlayingData: MutableList<LessonDetailBean.MediaListBean.DataBean> =
        mutableListOf()
    /**
     * Not reset by setData, so it can outlive a list change.
     */
    private var mCurrentIndex = -1

    /**
     * An instance method: it needs an existing fragment to build a new one with empty arguments.
     */
    fun newInstance(): VideoChooseLessonFG {
        val args = Bundle()
        val fragment = VideoChooseLessonFG()
        fragment.arguments = args
        return fragment
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentLiveChooseLessonBinding.inflate(layoutInflater)
        }
        return binding!!.root
    }

    override fun initListener() {

    }

    /**
     * Both lists are cleared first, so each call replaces the previous lesson. If the first item
     * is not playable, the method returns before marking a selection or checking for empty.
     */
    fun setData(bean: LessonDetailBean) {
        mData.clear()
        mPlayingData.clear()
        mBean = bean
        mData.addAll(bean.media_list)
        for (index in 0 until mData.size) {
            mPlayingData.addAll(mData[index].data)
        }
        mAdapter.setShowType(bean.show_type)

        // Guards against a lesson with no groups and against a first group with no children.
        if (mData.size > 0 && mData[0].data.size > 0) {
            if (mData[0].data[0].play_flag == "1") {
                (baseContext as VideoDetailA).playVideo(mData[0].data[0])
            } else {
                showBuyDialog()
                return
            }
            mData[0].select = true
            mCurrentIndex = 0
        }

        LogUtil.d("课程选集${bean.media_list}")
        judgeEmpty(null, mAdapter, binding?.multi)
    }


    override fun initView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = this@VideoChooseLessonFG.mAdapter
            // The callback gives the child index before the group index. The flat index is found
            // by matching id; with duplicate ids the last match wins, because the loop does not
            // stop.
            this@VideoChooseLessonFG.mAdapter.setOnGroupCallback { childIndex, groupIndex ->
                if (mData[groupIndex].data[childIndex].play_flag == "1") {
                    (baseContext as VideoDetailA).playVideo(mData[groupIndex].data[childIndex])
                    this@VideoChooseLessonFG.mAdapter.notifyDataSetChanged()
                    for (index in 0 until mPlayingData.size) {
                        if (mData[groupIndex].data[childIndex].id == mPlayingData[index].id) {
                            mCurrentIndex = index
                        }
                    }
                } else {
                    showBuyDialog()
                }

            }
        }
    }

    override fun lazyLoad() {

    }

    /**
     * From -1 or from the last index, playback wraps to item 0; otherwise it advances by one. With
     * 5 items, index 4 goes to 0. If the target is not playable, the dialog shows and the index is
     * left unchanged.
     */
    fun playNext() {
        if (mCurrentIndex == -1) {
            if (mPlayingData[0].play_flag == "1") {
                mCurrentIndex = 0
            } else {
                showBuyDialog()
                return
            }
        } else if (mCurrentIndex == mPlayingData.size - 1) {
            if (mPlayingData[0].play_flag == "1") {
                mCurrentIndex = 0
            } else {
                showBuyDialog()
                return
            }
        } else {
            if (mPlayingData[mCurrentIndex + 1].play_flag == "1") {
                mCurrentIndex++
            } else {
                showBuyDialog()
                return
            }
        }
        // If the stored index is past the end of a shorter list, playback falls back to item 0
        // when any item exists.
        try {
            (baseContext as VideoDetailA).playVideo(mPlayingData[mCurrentIndex])
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            if (mPlayingData.size >= 1) {
                mCurrentIndex = 0
                (baseContext as VideoDetailA).playVideo(mPlayingData[mCurrentIndex])
            }
        }
        // Finds the group holding the now-playing item and marks it selected; the flag isOk stops
        // the outer loop after the first match. It runs on the UI thread, where the adapter reads
        // mData.
        baseContext.runOnUiThread {
            run {
                var isOk = false
                for (index in 0 until mData.size) {
                    if (isOk) {
                        break
                    } else {
                        for (childIndex in 0 until mData[index].data.size) {
                            if (mData[index].data[childIndex] == mPlayingData[mCurrentIndex]) {
                                mData[index].select = true
                                mAdapter.notifyDataSetChanged()
                                isOk = true
                                break
                            }
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shared by setData, item taps and playNext whenever the chosen item is not playable.
     */
    private fun showBuyDialog() {
        SimpleDialog(baseContext, "请购买后播放", false).show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the view reference; onCreateView inflates again when the view is recreated.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Saves the playing item's video_id, the player position and the item's id under
     * "lastPlayVideo", as VideoDetailA.playVideo compares them, so playback can resume; nothing is
     * saved when no item was ever played (index -1).
     */
    override fun onStop() {
        if (mCurrentIndex != -1) {
            try {
                mBean?.apply {
                    val lastVideoBean = LastVideoBean(
                        mPlayingData[mCurrentIndex].video_id,
                        (baseContext as VideoDetailA).getVideoPosition(), mPlayingData[mCurrentIndex].id
                    )
                    LogUtil.d("播放视频页面销毁前存储${lastVideoBean}")
                    SpUtil.getInstance().putObject("lastPlayVideo", lastVideoBean)
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        super.onStop()
    }

}
