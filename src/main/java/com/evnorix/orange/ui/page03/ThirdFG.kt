package com.evnorix.orange.ui.page03

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.OrderRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ItemOrderMsgBinding
import com.evnorix.orange.utils.WUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 消息：订单消息入口，显示未读数，点击进入 OrderMsgA。
 * 没有专用布局，标题栏在代码里建，入口行用 item_order_msg。
 */
class ThirdFG : BaseFg() {

    private lateinit var tvTitle: TextView
    private lateinit var binding: ItemOrderMsgBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(resources.getColor(R.color.bg))
        tvTitle = TextView(inflater.context).apply {
            text = "消息"
            textSize = 17f
            setTextColor(resources.getColor(R.color.textColor333))
            gravity = Gravity.CENTER
            setBackgroundColor(resources.getColor(R.color.white))
        }
        root.addView(tvTitle, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, WUtils.dp2px(inflater.context, 48f)))
        binding = ItemOrderMsgBinding.inflate(inflater, root, true)
        return root
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(tvTitle).statusBarDarkFont(true).init()
        binding.tvTitle.text = "订单消息"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this).titleBar(tvTitle).statusBarDarkFont(true).init()
            getUnread()
        }
    }

    /**
     * 登录或退出后刷新未读数
     */
    @Subscribe
    fun getEvent(text: String) {
        if ("EB_RefreshUserInfo" == text || "EB_ExitLogin" == text) {
            getUnread()
        }
    }

    override fun initListener() {
        binding.root.setOnClickListener {
            // 通过 Activity 打开（请求码 113），返回时 MainActivity 调 getUnread
            if (MyApp.loginValid()) OrderMsgA.enterThis(baseContext)
        }
    }

    override fun lazyLoad() {
        getUnread()
    }

    /**
     * 未读消息数。data 不定型：数字，或带 total 的对象
     */
    fun getUnread() {
        if (!MyApp.loginValid(false)) {
            binding.tvContent.text = "登录后查看订单消息"
            return
        }
        OrderRequest().unreadMessage(object : MvpCallBack<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                val total = (if (data is Map<*, *>) data["total"] else data) as? Number
                val num = total?.toInt() ?: 0
                binding.tvContent.text = if (num > 0) "您有${num}条未读消息" else "暂无未读消息"
            }

            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = ThirdFG()
    }
}
