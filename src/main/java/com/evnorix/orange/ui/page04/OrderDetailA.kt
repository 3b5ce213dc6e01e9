/*
 * Shows one order fetched by the order number in the launch intent, and lets the user pay for it
 * or delete it depending on its status. onCreate calls getDetail, whose callback caches the
 * response in mBean and fills the views. The pay button's handler reads mBean, so a tap before the
 * first successful load does nothing. A RESULT_OK from any screen this activity started reloads
 * the detail and marks this screen's own result OK. A successful delete also sets RESULT_OK and
 * closes the screen, so the caller that launched it with request code 102 can refresh.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.api.common.OrderRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.MyOrderBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityOrderDetailBinding
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.utils.GlideUtils

/**
 * 订单详情
 */
class OrderDetailA : BaseA() {
    companion object {
        /**
         * Launches with request code 102 and the order number under the "order_no" extra; the
         * caller later gets RESULT_OK after a payment return or a deletion.
         */
        fun enterThis(context: Activity, order_no: String) {
            context.startActivityForResult(
                Intent(context, OrderDetailA::class.java).putExtra("order_no", order_no),
                102
            )
        }
    }

    private lateinit var binding: ActivityOrderDetailBinding

    private var mBean: MyOrderBean.DataBeanX? = null
    /**
     * Read on first use in getDetail; both the intent and the extra are force-unwrapped, so
     * launching without "order_no" throws.
     */
    private val orderNo by lazy { intent!!.getStringExtra("order_no")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("订单详情")
        initListener()
        getDetail()
    }

    /**
     * 获取详情
     */
    private fun getDetail() {
        // Paired with hideDialog in onFinally, which runs whether or not the request succeeds.
        showDialog()
        OrderRequest().orderDetail(orderNo, object : MvpCallBack<MyOrderBean.DataBeanX>() {

            override fun onSuccess(obj: MyOrderBean.DataBeanX?, strMsg: String?) {
                obj?.let {
                    mBean = it
                    // Only the first entry of data is displayed, so the response must hold at
                    // least one item.
                    GlideUtils.showImg(baseContext, binding.head,it.data[0].logo,"85*110")
                    binding.title.text = it.data[0].title
                    binding.teacher.text = it.data[0].more_info.expert_title
                    binding.desc.text= it.data[0].more_info.expert_description
                    binding.tvStatus.text = it.status_name
                    binding.tvTotalPrice.text = "¥" + it.total_amount
                    binding.tvRealPrice.text = "¥" + it.order_amount
                    //1待付款 2已完成
                    when (it.status) {
                        "1" -> {
                            binding.pay.setText("立即支付")
                            binding.pay.visibility = View.VISIBLE
                        }
                        "2" -> {
                            binding.pay.setText("")
                            binding.pay.visibility = View.GONE

                            binding.payTime.text = it.pay_time
                            binding.containerPayTime.visibility = View.VISIBLE

                            binding.payWay.text = it.pay_type_name
                            binding.containerPayWay.visibility = View.VISIBLE
                        }
                        "3" -> {
                            binding.pay.setText("删除订单")
                            binding.pay.visibility = View.VISIBLE
                            binding.closeTime.text = it.cancel_time
                            binding.containerCloseTime.visibility = View.VISIBLE
                        }
                    }
                    // These run for every status, so the hidden rows are filled too; their
                    // visibility alone decides whether they are shown.
                    binding.orderNo.text = it.order_id
                    binding.orderTime.text = it.create_time
                    binding.payTime.text = it.pay_time
                    binding.closeTime.text = it.cancel_time
                    binding.payWay.text = it.pay_type_name
                }
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    showToast(result)
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    /**
     * 删除订单
     */
    fun deleteOrder(order_id: String) {
        OrderRequest().deleteOrder(order_id, object : MvpCallBack<Any>() {
            override fun onSuccess(obj: Any?, strMsg: String?) {
                // Nothing else happens on success; the toast, result and finish are handled in
                // onFinally.
                if (isFinishing) {
                    return
                }
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                // Skips the toast and result once the activity is already closing.
                if (isFinishing) {
                    return
                }
                // Shown on both success and failure, with whatever message the request returned.
                showToast(result)
                if (isSuccess) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the order so a completed payment shows its new status, then passes RESULT_OK on
        // to this screen's own caller.
        if (RESULT_OK == resultCode) {
            getDetail()
            setResult(RESULT_OK)
        }
    }


    private fun initListener() {
        binding.pay.setOnClickListener {
            if (mBean == null) {
                return@setOnClickListener
            }
            // Matches the labels set in getDetail. "1" opens PayA with fields from the first data
            // item, while "2" and "3" delete using the top-level order_id.
            when (mBean!!.status) {
                "1" -> {//待支付
                    val bean = mBean!!
                    PayA.enterThis(baseContext,bean.data[0].order_id,bean.data[0].title,"",bean.data[0].more_info.expert_title,bean.data[0].more_info.expert_description,
                        bean.data[0].price,"",bean.data[0].more_info.expert_logo
                    )
                }
                "2", "3" -> { //删除订单
                    deleteOrder(mBean!!.order_id)
                }
                else->{

                }
            }
        }
    }


}
