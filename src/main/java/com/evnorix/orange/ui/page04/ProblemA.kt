/*
 * Shows a paged list of common questions with pull-to-refresh and load-more. pageNum holds the
 * next page to request. A refresh resets it to 1 and clears mData before fetching, and each
 * successful fetch appends that page's items and advances it. Once the server reports the current
 * page at or beyond the last page, load-more is disabled until the next refresh. After every
 * request, judgeEmpty updates the state view binding.multi, whose retry click fetches again.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.evnorix.orange.api.common.InformationRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.ProblemBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityProblemBinding
import com.evnorix.orange.ui.adapter.AdapterProblem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 常见问题
 */
class ProblemA : BaseA() {
    companion object {
        fun enterThis(context: Activity) {
            context.startActivityForResult(Intent(context, ProblemA::class.java), 106)
        }
    }

    private lateinit var binding: ActivityProblemBinding
    private val mData = mutableListOf<ProblemBean.DataBean>()

    private val mAdapter by lazy {
        // The adapter shares mData, so appending to or clearing that list and then calling
        // notifyDataSetChanged updates the rows.
        AdapterProblem(baseContext, mData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProblemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("常见问题")
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        binding.multi.setOnRetryClickListener {
            // Retries with the current pageNum and does not clear the list.
            getData()
        }
        binding.refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                // Old rows are removed before the new fetch, and resetNoMoreData re-enables
                // load-more that an earlier last page disabled.
                mData.clear()
                mAdapter.notifyDataSetChanged()
                binding.refresh.resetNoMoreData()
                getData()
            }

        })
        binding.refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                getData()
            }

        })
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        InformationRequest().problemList(pageNum.toString(), object : MvpCallBack<ProblemBean>() {

            override fun onSuccess(obj: ProblemBean?, strMsg: String?) {
                obj?.let {
                    // Advances only when a body arrives; after page 1 loads, pageNum becomes 2, so
                    // the next load-more requests "2".
                    pageNum += 1
                    mData.addAll(it.data)
                    mAdapter.notifyDataSetChanged()
                    // For example, current_page 3 with last_page 3 stops further load-more
                    // requests.
                    if (it.current_page >= it.last_page) {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (!isSuccess) {
                    showToast(result)
                }

                // Runs after both success and failure, so the empty or error state reflects the
                // latest request.
                judgeEmpty(binding.refresh, mAdapter, binding.multi)
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

}
