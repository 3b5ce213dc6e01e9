/*
 * Shows lesson search results for the keyword held by the hosting SearchResultA, and falls back to
 * a second "guess you like" list when the search list comes back empty. Pull-to-refresh resets
 * both page counters, clears both lists and reruns getData, while load-more calls getData again
 * for the next page. getData's onFinally decides which section is visible and, in the empty case,
 * starts getLikeData, which fills mLikeData using its own page counter. Both requests share the
 * same refresh layout and multiView.
 */
package com.evnorix.orange.ui.page01.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.bean.SearchHistoryBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.FragmentSearchBinding
import com.evnorix.orange.ui.adapter.AdapterHomeLesson
import com.evnorix.orange.utils.WUtils
import org.greenrobot.eventbus.Subscribe

/**
 *  路径  page01/search/SearchFG
 */
class SearchFG : BaseFg() {

    /**
     * Search term sent with each search request; getData overwrites it from the host activity
     * before every call, so the host context must be a SearchResultA.
     */
    private var keyWord = ""

    private lateinit var binding: FragmentSearchBinding

    //课程
    private val mData = mutableListOf<LessonListBean>();
    /**
     * Built lazily, so baseContext is read on first use; it holds the mData list itself, so
     * changes to mData show only after notifyDataSetChanged.
     */
    private val mAdapter: AdapterHomeLesson by lazy {
        AdapterHomeLesson(
            baseContext,
            mData = mData
        )
    }

    //页面类型
    private val pageType: Int by lazy { arguments!!.getInt("type") }

    //猜你喜欢课程
    private val mLikeData = mutableListOf<LessonListBean>();
    /**
     * Separate adapter for the like list, bound to mLikeData in the same way.
     */
    private val mLikeAdapter: AdapterHomeLesson by lazy {
        AdapterHomeLesson(
            baseContext,
            mData = mLikeData
        )
    }

    //猜你喜欢 页码
    private var likePageNum = 1

    /**
     * Builds a new SearchFG whose arguments carry type, which pageType reads with arguments!!, so
     * a fragment created without these arguments throws on first pageType access; being a member,
     * it needs an existing instance to call.
     */
    fun newInstance(type: Int): SearchFG {
        val args = Bundle().apply {
            putInt("type", type)
        }
        return SearchFG().apply {
            arguments = args
        }
    }


    /**
     * Receives a history entry through EventBus, registered because useEventBus returns true, and
     * triggers a refresh that runs the reset in the refresh listener.
     */
    @Subscribe
    fun getHistory(content: SearchHistoryBean.DataBean) {
        keyWord = content.content
        binding.refresh.autoRefresh()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun initView() {
        //展示课程
        binding.recyclerView.layoutManager =
            LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        //猜你喜欢
        binding.rvLike.layoutManager =
            LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.rvLike.adapter = mLikeAdapter

        // Resetting the counters and clearing both lists before fetching stops page 1 from being
        // appended to old results; resetNoMoreData re-enables load-more after an earlier last
        // page.
        binding.refresh.setOnRefreshListener {
            pageNum = 1
            likePageNum = 1
            binding.refresh.resetNoMoreData()
            mData.clear()
            mLikeData.clear()
            mAdapter.notifyDataSetChanged()
            mLikeAdapter.notifyDataSetChanged()
            getData()
        }
        binding.refresh.setOnLoadMoreListener {
            //加载
            getData()
        }
        // The like section stays hidden until a search comes back empty.
        binding.containerLike.visibility = View.GONE
    }

    override fun initListener() {


    }


    override fun getData(isLoad: Boolean) {
        // Reads the keyword from the host each time, replacing any value set by getHistory.
        keyWord = (baseContext as SearchResultA).keyWord
        super.getData(isLoad)
        // Each search starts with the like section hidden and multiView at full height; onFinally
        // shrinks it again if needed.
        binding.containerLike.visibility = View.GONE
        //重置


        binding.multiView.layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT
        // Only pageType, keyWord and the page number are filled; every other argument is sent
        // empty.
        LessonRequest().lessonList(
            pageType.toString(),
            "",
            keyWord,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            pageNum.toString(),
            object : MvpCallBack<LessonBean>() {
                override fun onSuccess(
                    obj: LessonBean?,
                    strMsg: String?
                ) {
                    // The page counter advances on any success, even when obj is null.
                    pageNum++
                    obj?.let {
                        mData.addAll(it.data)
                        mAdapter.notifyDataSetChanged()
                        // Example: current_page "3" with last_page 3 marks the end, so further
                        // load-more gestures stop.
                        if (it.current_page.toInt() >= it.last_page) {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFinally(
                    isSuccess: Boolean,
                    result: String?
                ) {
                    // A result of 0 from judgeEmpty switches to the like layout: multiView shrinks
                    // to 220dp so the like container fits, and the like list is fetched.
                    if (judgeEmpty(binding.refresh, mAdapter, binding.multiView) == 0) {
                        binding.containerLike.visibility = View.VISIBLE
                        binding.multiView.layoutParams.height=WUtils.dp2px(baseContext,220f)

                        getLikeData()
                    }else{
                        binding.containerLike.visibility = View.GONE
                        binding.multiView.layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Failures surface only here as a toast, since onFailure does nothing.
                    if (!isSuccess) showToast(result)
                }

                override fun onFailure(code: String?, fail: String?) {}
            }
        )
    }

    //获取 猜你喜欢 数据
    private fun getLikeData() {
        keyWord = (baseContext as SearchResultA).keyWord
        binding.multiView.showLoading()
        // Differs from the search call by an empty keyword and "1" in the tenth position, paged by
        // likePageNum.
        LessonRequest().lessonList(
            pageType.toString(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "1",
            "",
            "",
            likePageNum.toString(),
            object : MvpCallBack<LessonBean>() {
                override fun onSuccess(
                    obj: LessonBean?,
                    strMsg: String?
                ) {
                    likePageNum++
                    obj?.let {
                        mLikeData.addAll(it.data)
                        mLikeAdapter.notifyDataSetChanged()
                        if (it.current_page.toInt() >= it.last_page) {
                            // Reaching the last like page also puts the shared refresh layout into
                            // no-more-data.
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFinally(
                    isSuccess: Boolean,
                    result: String?
                ) {
                    // judgeEmpty is checked against the search adapter here too, not the like
                    // adapter.
                    judgeEmpty(binding.refresh, mAdapter, binding.multiView)
                    if (!isSuccess) showToast(result)
                }

                override fun onFailure(code: String?, fail: String?) {}
            })
    }

    /**
     * The first lazy load runs the search once.
     */
    override fun lazyLoad() {
        getData()

    }

}
