/*
 * Shows a paged list of StarBean entries in a pull-to-refresh list. Pulling down reloads from page
 * 1 and pulling up fetches the next page; both go through getData, which appends each page to
 * mData, the list the adapter draws from. The no-more-data state is set once the returned current
 * page reaches the last page, and cleared again on reload. A failed request shows its message as a
 * toast.
 */
package com.evnorix.orange.ui.page01.star

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.StarBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityStarListBinding
import com.evnorix.orange.ui.adapter.AdapterCollectStar

class StarListA : BaseA() {

    companion object {
        /**
         * Starts this screen from any Context with no extras.
         */
        fun enterThis(context: Context) {
            context.startActivity(Intent(context, StarListA::class.java))
        }
    }

    private lateinit var binding: ActivityStarListBinding

    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val mData: MutableList<StarBean.DataBean> = mutableListOf()

    /**
     * Created on first use inside onCreate, once baseContext is available.
     */
    private val mAdapter by lazy {
        AdapterCollectStar(baseContext, mData = mData)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("大橙财经-大咖")
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        mAdapter.setMode(false)
        binding.recyclerView.adapter = mAdapter

        binding.refresh.setOnRefreshListener {
            getData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            getData()
        }

        // The first load passes no clear flag, so it requests whatever pageNum currently holds.
        getData()
    }


    /**
     * With clear true, paging restarts at page 1, and the list and the no-more-data flag are
     * emptied before the request. Otherwise the next page is appended.
     */
    private fun getData(clear: Boolean = false) {
        if (clear) {
            pageNum = 1
            mData.clear()
            mAdapter.notifyDataSetChanged()
            binding.refresh.resetNoMoreData()
        }
        StarRequest().starList("", pageNum.toString(), "", object : MvpCallBack<StarBean>() {
            override fun onSuccess(t: StarBean?, msg: String?) {
                pageNum++
                t?.apply {
                    mData.addAll(data)
                    mAdapter.notifyDataSetChanged()
                    // current_page arrives as a string while last_page is compared as a number.
                    // For example, page "3" with last_page 3 stops further load-more.
                    if (t.current_page.toInt() >= t.last_page) {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {}
            // Runs after both outcomes, so the refresh and load-more spinners always stop and the
            // empty view is rechecked.
            override fun onFinally(success: Boolean, msg: String?) {
                judgeEmpty(binding.refresh, mAdapter, binding.multi)
                binding.refresh.apply {
                    finishLoadMore(success)
                    finishRefresh(success)
                }
                if (!success) {
                    showToast(msg)
                }
            }
        })
    }

}
