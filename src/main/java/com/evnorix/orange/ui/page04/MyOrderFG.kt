/*
 * Shows one tab of the order list: a paged RecyclerView filled by OrderRequest.orderList, filtered
 * by the "type" argument. initView wires pull-to-refresh to a reset load and load-more to the next
 * page, then fetches the first page. getData keeps pageNum and mData in step: a reset clears both,
 * each success appends rows and advances the page, and reaching the last page turns load-more off.
 * A row click opens a confirm dialog, and confirming deletes the order and has the host MyOrderA
 * reload every tab.
 */
package com.evnorix.orange.ui.page04

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.api.common.OrderRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.MyOrderBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.databinding.FragmentMyOrderBinding
import com.evnorix.orange.ui.adapter.AdapterMyOrder
import com.evnorix.orange.widget.dialog.SimpleDialog

class MyOrderFG : BaseFg() {

    private lateinit var binding: FragmentMyOrderBinding
    private val mData: MutableList<MyOrderBean.DataBeanX> = ArrayList()
    private val mAdapter: AdapterMyOrder by lazy { AdapterMyOrder(baseContext, mData = mData) }
    /**
     * Read lazily from the arguments set by newInstance; a fragment made without them throws on
     * first access.
     */
    private val pageType: String by lazy { arguments!!.getString("type")!! }

    /**
     * Builds and returns a new fragment rather than setting up the receiver, so the instance it is
     * called on only serves to create it.
     */
    fun newInstance(status: String): MyOrderFG {
        val args = Bundle()
        args.putString("type", status)
        val fragment = MyOrderFG()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {

    }

    override fun initView() {
        // Pull-down resets to page 1; pull-up calls getData() with no argument to load the next
        // page.
        binding.refresh.setOnRefreshListener { getData(isLoad = true) }
        binding.refresh.setOnLoadMoreListener { getData() }
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickCallback(object : OnItemClickCallback {
            override fun OnItemClickCallbackListener(index: Int, value: String) {
                SimpleDialog(baseContext, "确认删除该订单?", true).apply {
                    setResultListener(object : SimpleDialog.resultListener {
                        override fun onYesClick() {
                            // The clicked row's string value is sent to the server as the order
                            // id.
                            deleteOrder(value)
                        }
                    })
                    show()
                }
            }
        })
        getData()
    }

    /**
     * 删除订单
     */
    fun deleteOrder(order_id: String) {
        OrderRequest().deleteOrder(order_id, object : MvpCallBack<Any>() {
            override fun onSuccess(obj: Any?, strMsg: String?) {
                // Skips the reload if this fragment has been detached, since the cast host would
                // no longer be reachable through it.
                if (isDetached) return
                (baseContext as MyOrderA).refreshFg()
            }

            override fun onFailure(code: String?, fail: String?) {}
            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (isDetached) return
                showToast(result)
            }
        })
    }

    override fun lazyLoad() {}
    override fun getData(isLoad: Boolean) {
        super.getData(isLoad)
        if (isLoad) {
            // A reset starts at page 1 and clears the list and the no-more-data state so paging
            // can resume. The adapter is told at once, so no stale row is bound while the request
            // is out.
            pageNum = 1
            mData.clear()
            mAdapter.notifyDataSetChanged()
            binding.refresh.resetNoMoreData()
        }
        OrderRequest().orderList(
            pageType, pageNum.toString(), object : MvpCallBack<MyOrderBean>() {

                override fun onSuccess(obj: MyOrderBean?, strMsg: String?) {
                    // The page advances only on success, so a failed load-more retries the same
                    // page. For example, after page 1 loads pageNum is 2, and a failed request
                    // leaves it at 2.
                    pageNum++
                    obj?.let {
                        mData.addAll(it.data)
                        // For example, current_page 3 with last_page 3 stops load-more until the
                        // next reset calls resetNoMoreData.
                        if (it.current_page >= it.last_page) binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                override fun onFailure(code: String?, fail: String?) {}
                override fun onFinally(isSuccess: Boolean, result: String?) {
                    // Runs on both success and failure, so the refresh layout, adapter and
                    // multi-state view are checked after every request.
                    judgeEmpty(binding.refresh, mAdapter, binding.multi)
                    if (!isSuccess) showToast(result)
                }
            })
    }
}
