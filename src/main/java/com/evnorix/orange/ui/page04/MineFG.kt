/*
 * Renders the personal-center tab: a profile header built from the cached "UserInfo" object, and a
 * service phone number taken from the cached "SystemData" object or, when that key is absent, from
 * a BasicInfoRequest call. It also holds a row of entries that open other screens. The binding is
 * created in onCreateView and every other method reads it, so they must run after it. Fresh user
 * data is requested through UserRequest().getUserInfo, and the header is redrawn only when the
 * string event "EB_RefreshUserInfo" reaches getEvent, which also stops the refresh indicator.
 */
package com.evnorix.orange.ui.page04

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.SystemDataBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.FragmentMineBinding
import com.evnorix.orange.ui.login.LoginA
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.dialog.SimpleDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe

/**
 * 我的
 */
class MineFG : BaseFg() {

    /**
     * Set in onCreateView; reading it before then throws because the property is lateinit.
     */
    protected lateinit var binding:FragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * EventBus subscriber for plain String events; any text other than "EB_RefreshUserInfo" is
     * ignored.
     */
    @Subscribe
    fun getEvent(text: String) {
        if ("EB_RefreshUserInfo" == text) {
            binding.refresh.finishRefresh()
            setData()
        }

    }
    /**
     * Cached data is shown first; refresh and load-more are switched off below, so no pull gesture
     * reaches onRefresh as configured.
     */
    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.tvTitle).statusBarDarkFont(false).init()
        setData()
        if (SpUtil.getInstance().existKey("SystemData")) {
            var sInfo = SpUtil.getInstance().getObject("SystemData") as SystemDataBean?;
            if (sInfo != null) {
                binding.tvCall.text = sInfo.service_tel;
            }
        }

        binding.refresh.setOnRefreshListener(object : OnRefreshListener {
            // Only requests user info; the spinner stops when getEvent later receives
            // "EB_RefreshUserInfo".
            override fun onRefresh(refreshLayout: RefreshLayout) {
                UserRequest().getUserInfo(null);
            }
        })
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setPrimaryColorsId(R.color.transparent, R.color.textColor999);
        if (SpUtil.getInstance().existKey("SystemData")) {
            var sInfo = SpUtil.getInstance().getObject("SystemData") as SystemDataBean?;
            LogUtil.d("获取本地系统参数" + sInfo);
            // A null cached object sets the text to null, leaving the phone entry blank, and the
            // click handler then ignores the tap.
            binding.tvCall.text = sInfo?.service_tel;

        } else {
            // Nothing is cached under "SystemData", so the number comes from the network; on
            // failure onFinally shows the message as a toast.
            BasicInfoRequest().systemData(object : MvpCallBack<SystemDataBean>() {
                override fun onSuccess(sInfo: SystemDataBean?, strMsg: String?) {
                    if (sInfo != null) {
                        binding.tvCall.text = sInfo.service_tel;
                    }
                }

                override fun onFailure(code: String?, strMsg: String?) {

                }

                override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                    if (!isSuccess) showToast(strMsg)
                }
            });

        }
    }

    /**
     * When logged in, the header is filled from the cached user only if that object exists, and
     * getData runs either way; otherwise a guest header with the default avatar is shown.
     */
    fun setData() {
        if (MyApp.loginValid(false)) {
            if (SpUtil.getInstance().existKey("UserInfo")) {
                var uInfo = SpUtil.getInstance().getObject("UserInfo") as UserBean?
                if (uInfo != null) {
                    binding.tvLogin.setVisibility(View.GONE)
                    binding.ivVip.setVisibility(View.VISIBLE)
                    binding.nickname.text = uInfo.nickname
                    // Overrides the VISIBLE set two lines above: the badge shows only when
                    // member_type equals "2", so a value of "1" hides it.
                    binding.ivVip.setVisibility(if ("2" == uInfo.member_type) View.VISIBLE else View.GONE)
                    GlideUtils.showImgHead(baseContext, binding.ivHead, uInfo.logo)
                }
            }
            getData()
        } else {
            binding.tvLogin.setVisibility(View.VISIBLE)
            binding.ivVip.setVisibility(View.GONE)
            binding.nickname.text = "欢迎使用大橙财经"
            binding.ivHead.setImageResource(R.drawable.img_head_default)
        }

    }

    /**
     * 隐藏时和显示状态都会被调用，hidden为true是隐藏，false是显示。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again re-requests user info for logged-in users and reapplies the same
        // status-bar setup as initView.
        if (!hidden) {
            if (MyApp.loginValid(false)) {
                UserRequest().getUserInfo(null)
            }
            ImmersionBar.with(this).titleBar(binding.tvTitle).statusBarDarkFont(false).init()
        }
    }

    override fun initListener() {
        //登陆
        binding.tvLogin.setOnClickListener {
            // This and the other gated entries open their screen only when MyApp.loginValid()
            // returns true; the problem list opens without that check.
            if (MyApp.loginValid()) {
                LoginA.enterThis(baseContext)
            }
        }

        //头像设置
        binding.ivHead.setOnClickListener {
            if (MyApp.loginValid()) EditInfoA.enterThis(baseContext)
        }

        //我的订单
        binding.tvOrder.setOnClickListener {
            if (MyApp.loginValid()) MyOrderA.enterThis(baseContext)
        }


        //我的收藏
        binding.tvCollect.setOnClickListener {
            if (MyApp.loginValid()) MyCollectA.enterThis(baseContext)
        }



        //常见问题
        binding.tvProblem.setOnClickListener {
            ProblemA.enterThis(baseContext)
        }

        //电话
        binding.tvCall.setOnClickListener {
            // Both the dialog text and the number dialed come from what tvCall displays, so they
            // depend on the value set in initView.
            val tel = binding.tvCall.text.toString()
            if (tel.isBlank()) return@setOnClickListener

            var sDialog = SimpleDialog(baseContext, "拨打  ${binding.tvCall.text}?", true)
            sDialog.setShowTop("提示")
            sDialog.setResultListener(object : SimpleDialog.resultListener {
                override fun onYesClick() {
                    WUtils.call(baseContext, binding.tvCall)
                }
            })
            sDialog.show()
        }

        //设置
        binding.tvSetting.setOnClickListener {
            if (MyApp.loginValid()) SettingA.enterThis(baseContext)
        }

    }

    override fun lazyLoad() {
    }

    companion object {
        /**
         * Stores both arguments under "param1" and "param2"; JvmStatic lets Java callers use it as
         * a static method.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            MineFG().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

}
