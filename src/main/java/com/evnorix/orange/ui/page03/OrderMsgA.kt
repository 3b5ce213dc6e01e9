package com.evnorix.orange.ui.page03

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.api.common.OrderRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.MessageBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityOrderMsgBinding
import com.evnorix.orange.ui.adapter.AdapterOrderMsg

/**
 * 订单消息
 */
class OrderMsgA : BaseA() {
    private lateinit var binding: ActivityOrderMsgBinding
    private val mData = mutableListOf<MessageBean.DataBean>()
    private val mAdapter by lazy { AdapterOrderMsg(this, mData = mData) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("订单消息")
        binding.refreshMsg.setOnRefreshListener {
            getData(true)
        }
        binding.refreshMsg.setOnLoadMoreListener {
            getData()
        }
        binding.rvMsg.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.rvMsg.adapter = mAdapter
        getData()
        readMessage()
    }

    /**
     * true 时从第一页重新加载；默认追加下一页
     */
    private fun getData(is_clear: Boolean = false) {
        showDialog(false)
        if (is_clear) {
            pageNum = 1
            binding.refreshMsg.resetNoMoreData()
            mData.clear()
        }
        OrderRequest().messageList("", pageNum.toString(), object : MvpCallBack<MessageBean>() {
            override fun onSuccess(t: MessageBean?, msg: String?) {
                pageNum++
                t?.run {
                    mData.addAll(data)
                    if (current_page >= last_page) {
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

    /**
     * 打开即全部设为已读；成功后返回 RESULT_OK，MainActivity 收到 113 后刷新未读数
     */
    private fun readMessage() {
        OrderRequest().readMessage("", object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, msg: String?) {
                setResult(Activity.RESULT_OK)
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
            }
        })
    }

    companion object {
        /**
         * 由 Activity 以请求码 113 打开，结果回到 MainActivity.onActivityResult
         */
        fun enterThis(context: Activity) {
            context.startActivityForResult(Intent(context, OrderMsgA::class.java), 113)
        }
    }
}
