/*
 * Activity that lists live sessions page by page. onCreate inflates the layout, sets the title,
 * attaches the refresh and load-more listeners and the adapter, then loads the first page. getData
 * can reset to page 1, requests liveList for the current pageNum, and appends the results to
 * mData, which AdapterMainLive shares. enterThis is the way to open it.
 */
package com.evnorix.orange.ui.page01.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LiveBean
import com.evnorix.orange.bean.LiveListBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityOrderMsgBinding
import com.evnorix.orange.ui.adapter.AdapterMainLive

class LiveListA : BaseA() {
    private val mData = mutableListOf<LiveListBean>()
    private val mAdapter: AdapterMainLive by lazy { AdapterMainLive(baseContext, mData) }
    private lateinit var binding: ActivityOrderMsgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("在线直播")
        binding.refreshMsg.setOnRefreshListener {
            getData(true)
        }
        binding.refreshMsg.setOnLoadMoreListener {
            getData()
        }
        binding.rvMsg.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.rvMsg.adapter = mAdapter
        // The first load uses the default false, so it appends to the still-empty list without
        // resetting state.
        getData()
    }

    private fun getData(is_clear: Boolean = false) {
        // The dialog opens for each request, and onFinally hides it whether the request succeeds
        // or fails.
        showDialog(false)
        // Pull-to-refresh passes true: page 1, load-more enabled again and rows cleared before the
        // request, so the list fills from the start.
        if (is_clear) {
            pageNum = 1
            binding.refreshMsg.resetNoMoreData()
            mData.clear()
            mAdapter.notifyDataSetChanged()
        }
        StarRequest().liveList("", pageNum.toString(), object : MvpCallBack<LiveBean>() {
            override fun onSuccess(t: LiveBean?, msg: String?) {
                // Incremented on any success, even when t is null, so the next call fetches the
                // following page.
                pageNum++
                t?.run {
                    mData.addAll(data)
                    mAdapter.notifyDataSetChanged()
                    // For example, current_page "2" with last_page 2 stops further load-more until
                    // the next refresh.
                    if (current_page.toInt() >= last_page) {
                        binding.refreshMsg.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                judgeEmpty(binding.refreshMsg, mAdapter, binding.multiMsg)
                if (!isSuccess) {
                    showToast(result)
                }
            }
        })
    }

    companion object {
        /**
         * Starts the activity with no extras; nothing selects which lives are listed.
         */
        fun enterThis(context: Context) {
            val intent = Intent(context, LiveListA::class.java)
            context.startActivity(intent)
        }
    }
}
