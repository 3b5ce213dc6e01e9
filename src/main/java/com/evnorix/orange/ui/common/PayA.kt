/*
 * Shows a purchase summary built from intent extras, then gets a server order id according to the
 * "tag" chosen by the launching screen, and pays it with WeChat Pay or Alipay. The order-creating
 * callbacks and the "order" branch write payOrderId asynchronously or directly, and tapping pay
 * sends whatever payOrderId holds at that moment to orderPay. The server's pay_type answer picks
 * the SDK: WeChat outcomes come back through getEvent and Alipay outcomes through mHandler on the
 * main thread. On success both paths open PayResultA, set RESULT_OK and finish, so the caller of
 * enterThis sees the result.
 */
package com.evnorix.orange.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.api.common.OrderRequest
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.CommonTestBean
import com.evnorix.orange.bean.OrderBean
import com.evnorix.orange.bean.PayInfoBean
import com.evnorix.orange.bean.PayResult
import com.evnorix.orange.bean.SystemDataBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityPayBinding
import com.evnorix.orange.ui.adapter.AdapterPayWay
import com.evnorix.orange.ui.page01.VipDetailA
import com.evnorix.orange.ui.page01.live.LiveDetailA
import com.evnorix.orange.ui.page04.MyOrderA
import com.evnorix.orange.ui.page04.OrderDetailA
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.Params
import com.evnorix.orange.utils.SpUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe

class PayA : BaseA() {
    private lateinit var binding: ActivityPayBinding
    /**
     * The order of these entries is meaningful: getSelectedIndex() + 1 becomes the pay type sent
     * to the server, so index 0 (WeChat) sends "1" and index 1 (Alipay) sends "2".
     */
    private val mData = mutableListOf<CommonTestBean>()//支付方式
    private val mAdapter by lazy { AdapterPayWay(baseContext, mData) }
    /**
     * The !! throws on first access if the extra is missing; for the "order" tag this value is
     * itself the order id, while the live and lesson branches pass it to their create-order
     * requests.
     */
    private val orderNo by lazy { intent.getStringExtra("order_no")!! }

    /**
     * Set from the "tag" extra that enterThis writes according to the type of the launching
     * activity.
     */
    private var pageTag: String = ""//标识来自何处
    /**
     * Starts empty and is filled by a create-order callback or, for the "order" tag, copied from
     * orderNo; a pay tap before that callback returns sends the initial value.
     */
    private var payOrderId: String = ""
    /**
     * Marks Alipay result messages so mHandler ignores messages with any other what.
     */
    private val SDK_PAY_FLAG = 1
    private lateinit var iwxapi: IWXAPI //微信接口

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("立即支付")
        initImmerBar(true)
        binding.rvPay.run {
            layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Must exist before showWechatOrderInfo calls sendReq, since iwxapi is lateinit.
        iwxapi = WXAPIFactory.createWXAPI(baseContext, "", true)
        iwxapi.registerApp("")
        var intent = getIntent()
        if (null != intent) {
            binding.tvLessonTitle.setText(intent.getStringExtra("title"))
            // Only the exact string "1" shows the free badge; null or any other value hides it.
            binding.free.visibility = if ("1" == intent.getStringExtra("vip_free")) View.VISIBLE else View.GONE
            binding.tvLessonTeacher.text = intent.getStringExtra("teacher")
            binding.tvLessonDesc.text = intent.getStringExtra("desc")
            binding.price.text = intent.getStringExtra("price")
            // Only "2" and "3" make the type label visible; "1", null and unknown values leave it
            // hidden.
            when (intent.getStringExtra("lesson_type")) {
                "1" -> {
                    binding.tvLessonType.visibility = View.GONE
                    binding.tvLessonType.text = "免费课"
                }
                "2" -> {
                    binding.tvLessonType.visibility = View.VISIBLE
                    binding.tvLessonType.text = "精品课"
                }
                "3" -> {
                    binding.tvLessonType.visibility = View.VISIBLE
                    binding.tvLessonType.text = "订阅课"
                }
                else -> {
                    binding.tvLessonType.visibility = View.GONE
                }
            }
            GlideUtils.showImg(baseContext, binding.cover, intent.getStringExtra("logo"), "85*110")
        }

        // The !! makes launching without enterThis fail here with a NullPointerException.
        pageTag = intent.getStringExtra("tag")!!
        // Each tag decides where payOrderId comes from: "vip" calls memberOrder, "live" calls
        // liveBuy with orderNo, "order" reuses orderNo as is, and anything else, such as "normal",
        // calls lessonBuy.
        when (pageTag) {
            "vip" -> {//会员订单
                binding.containerCover.visibility = View.GONE
                binding.placeView.visibility = View.GONE
                binding.containerLesson.visibility = View.GONE
                binding.tvLessonTitle.text = "购买会员"
                binding.showPrice.text = "支付金额:¥"
                // If the key is absent the price from the "price" extra stays; if reading or
                // casting the cached object throws, the price is fetched from the server instead.
                if (SpUtil.getInstance().existKey("SystemData")) {//存在系统数据
                    try {
                        var bean = SpUtil.getInstance().getObject("SystemData") as SystemDataBean
                        binding.price.text = bean.member_price
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        BasicInfoRequest().systemData(object : MvpCallBack<SystemDataBean>() {
                            override fun onSuccess(t: SystemDataBean?, msg: String?) {
                                if (t != null) {
                                    binding.price.text = t.member_price
                                }
                            }

                            override fun onFailure(code: String?, msg: String?) {
                            }

                            override fun onFinally(success: Boolean, msg: String?) {
                                if (!success) {
                                    showToast(msg)
                                }
                            }

                        })
                    }
                }
                // Runs whether or not the price lookup succeeded, since the two are independent.
                makeVIPOrder()
            }
            "live" -> {
                binding.tvLessonTeacher.visibility = View.GONE
                makeLiveOrder()
            }
            "order" -> {//订单列表来的
                payOrderId=orderNo
            }
            else -> {
                makeOrder()
            }
        }

        // The items go into the same list the adapter already holds, before the first layout pass,
        // so no notify call is made.
        getData()
        initListener()
    }

    private fun getData() {
        // WeChat is added first so it sits at index 0 and maps to pay type 1, the value
        // getOrderInfo checks for WeChat.
        mData.add(CommonTestBean("微信支付", R.drawable.img_pay_wechat, "推荐安装微信5.0及以上版本的使用", null, null, true))
        mData.add(CommonTestBean("支付宝支付", R.mipmap.img_pay_ali))
    }

    private fun initListener() {
        binding.tvPay.setOnClickListener {
            getOrderInfo(mAdapter.getSelectedIndex() + 1)
        }
    }

    /**
     * The three WeChat Pay outcomes arrive on the EventBus as these Params texts; any other text
     * is ignored.
     */
    @Subscribe
    fun getEvent(text: String?) {
        when (text) {
            Params.wechatPaySuccess -> {
                showToast("支付成功")
                // Setting the result before finish lets the launching screen receive RESULT_OK;
                // failure and cancel keep this screen open so the user can pay again.
                setResult(Activity.RESULT_OK)
                PayResultA.enterThis(baseContext, payOrderId)
                finish()
            }
            Params.wechatPayFail -> {
                showToast("支付失败")
            }
            Params.wechatPayCancel -> {
                showToast("取消支付")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK closes this screen; any other result code leaves it open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                finish()
            }
        }
    }

    private fun makeLiveOrder() {
        // On success stores the new order id; errors are not handled in onFailure but shown once
        // through onFinally.
        StarRequest().liveBuy(orderNo, object : MvpCallBack<OrderBean>() {
            override fun onSuccess(t: OrderBean?, msg: String?) {
                if (t != null) {
                    payOrderId = t.order_id
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(success: Boolean, msg: String?) {
                if (!success) {
                    showToast(msg)
                }
            }

        })
    }

    private fun makeVIPOrder() {
        OrderRequest().memberOrder(object : MvpCallBack<OrderBean>() {
            override fun onSuccess(t: OrderBean?, msg: String?) {
                // Unlike the other order callbacks, this one drops the result when the screen is
                // already closing.
                if (isFinishing()) {
                    return
                } else {
                    if (t != null) {
                        payOrderId = t.order_id
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(success: Boolean, msg: String?) {
                if (!success) {
                    showToast(msg)
                }
            }

        })
    }

    /**
     * Copies the server-signed fields into a PayReq unchanged and hands it to the WeChat app; the
     * outcome is handled in getEvent.
     */
    fun showWechatOrderInfo(bean: PayInfoBean) {
        var req = PayReq()
        req.appId = bean.wechat.appid//微信开放平台审核通过的应用APPID
        req.partnerId = bean.wechat.partnerid//微信支付分配的商户号
        req.prepayId = bean.wechat.prepayid//微信返回的支付交易会话ID
        req.nonceStr = bean.wechat.noncestr//随机字符串
        req.timeStamp = bean.wechat.timestamp//时间戳
        req.packageValue = bean.wechat.packageX//订单详情
        req.sign = bean.wechat.sign//签名

        req.extData = "app data"
        iwxapi.sendReq(req)
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result map is
     * posted to mHandler to get back to the main thread for toasts and finish.
     */
    fun showAliOrderInfo(orderPay: String?) {
        LogUtil.d("调起支付宝支付" + orderPay)
        val payRunnable = Runnable {
            val alipay = PayTask(baseContext)
            val result: Map<String, String> = alipay.payV2(orderPay, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun getOrderInfo(type: Int) {
        // The SDK is chosen by pay_type in the response rather than by the requested type: 1 goes
        // to WeChat and every other value sends the alipay order string to Alipay; a null body
        // triggers nothing beyond onFinally.
        OrderRequest().orderPay(payOrderId, type.toString(), object : MvpCallBack<PayInfoBean>() {
            override fun onSuccess(t: PayInfoBean?, msg: String?) {
                if (t != null) {
                    if (1 == t.pay_type) {//微信支付
                        showWechatOrderInfo(t)
                    } else {//支付宝支付
                        showAliOrderInfo(t.alipay)
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(success: Boolean, msg: String?) {
                if (!success) {
                    showToast(msg)
                }
            }

        })
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is typed Any, so the map placed there by showAliOrderInfo needs an
                // unchecked cast.
                @Suppress("UNCHECKED_CAST") val payResult = PayResult(msg.obj as Map<String?, String?>)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo: String = payResult.result// 同步返回需要验证的信息
                val resultStatus: String = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    showToast("支付成功")
                    // Same success outcome as the WeChat path: result screen for payOrderId,
                    // RESULT_OK, then close.
                    PayResultA.enterThis(baseContext, payOrderId)
                    setResult(Activity.RESULT_OK)
                    finish()

                } else {
                    // Any status other than "9000" counts as failure here and keeps the screen
                    // open.
                    LogUtil.e("支付宝支付失败$payResult")
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    showToast("支付失败")
                }
            }
        }
    }

    /**
     * Read once, on first use in makeOrder; a null stored value leaves userBean null.
     */
    private val userBean by lazy { SpUtil.getInstance().getObject("UserInfo") as UserBean? }

    private fun makeOrder() {
        // The second argument is "1" only when member_type is "2"; for example member_type "1" or
        // a null userBean sends "0".
        LessonRequest().lessonBuy(orderNo, if ("2" == userBean?.member_type) "1" else "0", object : MvpCallBack<OrderBean>() {
            override fun onSuccess(t: OrderBean?, msg: String?) {
                if (t != null) {
                    payOrderId = t.order_id
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(success: Boolean, msg: String?) {
                if (!success) {
                    showToast(msg)
                }
            }

        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * 入口
         */
        fun enterThis(context: Activity, order_no: String, title: String, vip_free: String, teacher: String, desc: String, price: String, lesson_type: String, logo: String) {
            var intent = Intent(context, PayA::class.java)
            // MyOrderA and OrderDetailA already hold an existing order, so they get "order" and
            // order_no is paid directly without creating a new one.
            when (context) {
                is MyOrderA, is OrderDetailA -> {
                    intent.putExtra("tag", "order")
                }
                is LiveDetailA -> {
                    intent.putExtra("tag", "live")
                }
                is VipDetailA -> {
                    intent.putExtra("tag", "vip")
                }
                else -> {
                    intent.putExtra("tag", "normal")
                }
            }

            intent.putExtra("order_no", order_no)
            intent.putExtra("title", title)
            intent.putExtra("vip_free", vip_free)
            intent.putExtra("teacher", teacher)
            intent.putExtra("desc", desc)
            intent.putExtra("price", price)
            intent.putExtra("lesson_type", lesson_type)
            intent.putExtra("logo", logo)

            // Started for a result so the launching activity receives the RESULT_OK set after a
            // successful payment.
            context.startActivityForResult(intent, 109)
        }
    }
}
