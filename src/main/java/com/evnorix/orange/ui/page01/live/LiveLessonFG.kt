/*
 * Shows a paged list of lessons linked to one live session. initView attaches AdapterHomeLesson to
 * the shared mData list, installs pull-to-refresh and load-more listeners, and requests the first
 * page. Each getData call asks LessonRequest for page pageNum, filtered by liveId, and appends the
 * returned rows to mData. setLiveId has to run before initView, or the first request goes out with
 * an empty id.
 */
package com.evnorix.orange.ui.page01.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.FragmentLiveLessonBinding
import com.evnorix.orange.ui.adapter.AdapterHomeLesson

//直播关联的课程列表
class LiveLessonFG : BaseFg() {
    private lateinit var binding: FragmentLiveLessonBinding
    /**
     * This is an instance method, so a LiveLessonFG must already exist to call it; the new
     * fragment gets an empty argument bundle, and its liveId still comes only from setLiveId.
     */
    fun newInstance(): LiveLessonFG {
        val args = Bundle()
        val fragment = LiveLessonFG()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveLessonBinding.inflate(inflater)
        return binding.root
    }

    override fun getData(isLoad: Boolean) {
        super.getData(isLoad)
        // Apart from liveId and the page number, every positional filter is sent as an empty
        // string; pageNum is inherited, not declared here.
        LessonRequest().lessonList("", "", "", "", "", "", "", "", "", "", liveId, "", pageNum.toString(), object : MvpCallBack<LessonBean>() {
            override fun onSuccess(t: LessonBean?, msg: String?) {
                // The page advances on every success, even when t is null, so the next load-more
                // asks for the following page.
                pageNum++
                t?.let {
                    // For example, current_page "3" with last_page 3 turns load-more off until a
                    // refresh calls resetNoMoreData.
                    if (it.current_page.toInt() >= it.last_page) {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                    mData.addAll(it.data)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                // Runs after both success and failure, so the empty-state check sees the list
                // either way.
                judgeEmpty(binding.refresh, mAdapter, binding.multi)
                if (!isSuccess) {
                    showToast(result)
                }
            }
        })
    }

    private val mData = mutableListOf<LessonListBean>()
    /**
     * The adapter is built lazily on first use in initView and shares mData, so changing mData and
     * notifying updates the rows.
     */
    private val mAdapter: AdapterHomeLesson by lazy { AdapterHomeLesson(baseContext, mData = mData) }
    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        binding.refresh.setOnRefreshListener {
            // Old rows are cleared before the page resets to 1, so the reload does not show page-1
            // rows twice.
            mData.clear()
            mAdapter.notifyDataSetChanged()
            pageNum = 1
            binding.refresh.resetNoMoreData()
            getData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            getData()
        }
        getData(false)
    }

    private var liveId = ""
    /**
     * Call before the view is created: the first page loads from initView, once the binding the
     * callbacks touch exists.
     */
    fun setLiveId(live_id: String) {
        liveId = live_id
    }

    override fun initListener() {
    }

    override fun lazyLoad() {
    }
}
