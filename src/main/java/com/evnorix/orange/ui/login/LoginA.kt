/*
 * Runs the login screen: a phone-and-password login, a WeChat login through ShareSDK, and the
 * agreement text with tappable links. onCreate inflates the view binding, reads the "Type" extra,
 * then builds the styled agreement text and the input helpers. onClick sends each button to its
 * own flow, and the password login is sent only after the local checks pass. A WeChat
 * authorization feeds the profile data into postThreeLogin. When that call ends with result
 * "11002", the same data is handed to BindTelA. The screen closes itself when an "EB_LoginSuccess"
 * event arrives, and onActivityResult can fill in a returned phone number.
 */
package com.evnorix.orange.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.evnorix.orange.R
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.MessageEvent
import com.evnorix.orange.bean.TokenBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.constants.Title
import com.evnorix.orange.databinding.ActivityLoginBinding
import com.evnorix.orange.ui.common.CommonWebA
import com.evnorix.orange.utils.AddDrawableUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils

import java.util.HashMap

/**
 * function: 登录
 */
class LoginA : BaseA() {

    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityLoginBinding

    /**
     * onCreate overwrites the initial 1 with the "Type" extra, which falls back to 0 when the
     * extra is absent.
     */
    private var jumpType: Int = 1
    companion object {
        /**
         * Stores the extras under "StrID" and "Type". FLAG_ACTIVITY_NEW_TASK lets callers start
         * the screen from a Context that is not an Activity.
         */
        fun enterThis(context: Context, string: String = "", type: Int = 0) {
            val intent = Intent(context, LoginA::class.java)
            intent.putExtra("StrID", string)
            intent.putExtra("Type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        jumpType = intent.getIntExtra("Type", 0)
        initJumpType()
        initView()
        getData()
    }

    /**
     * Only the "EB_LoginSuccess" name is handled; every other event name falls through and leaves
     * the screen open.
     */
    override fun onEventBus(message: MessageEvent) {
        super.onEventBus(message)
        when (message.name) {
            "EB_LoginSuccess" -> finish()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.register -> {
                RegisterA.enterThis(baseContext)
            }
            R.id.forget -> {
                FindPWStep1A.enterThis(baseContext)
            }

            // The checks run in a fixed order: agreement ticked, valid mobile number, non-blank
            // password, then length 8 to 20 inclusive. The first failure shows its toast and
            // returns, so no request is sent.
            R.id.btn_login -> {
                WUtils.hideKeyboard(binding.password)
                WUtils.hideKeyboard(binding.mobile)
                val isAgree = binding.tvAgreement.isChecked
                if (!isAgree) {
                    showToast("请先同意用户协议及隐私政策")
                    return
                }
                val mobile: String = binding.mobile.text.toString()
                if (!WUtils.isMobileNumber(mobile)) {
                    showToast("请输入合法的手机号")
                    return
                }
                val pwd: String = binding.password.text.toString()
                if (pwd.isBlank()) {
                    showToast("请输入密码")
                    return
                }
                // Example: "abc12345" has 8 characters and passes; "abc1234" has 7 and stops here
                // even though it is not blank.
                if (pwd.length > 20 || pwd.length < 8) {
                    showToast("密码长度为8-20位")
                    return
                }
                // onSuccess shows the server message only for a non-null TokenBean. onFinally
                // shows the result text without checking isSuccess.
                UserRequest().also {
                    it.pwdLogin(mobile, pwd, object : MvpCallBack<TokenBean?>() {
                        override fun onSuccess(obj: TokenBean?, strMsg: String?) {
                            if (obj != null) {
                                showToast(strMsg)
                            }
                        }

                        override fun onFinally(isSuccess: Boolean, result: String?) {
                            showToast(result)
                        }

                        override fun onFailure(code: String?, fail: String?) {
                        }
                    })

                }

            }

            R.id.iv_login_wechat -> {
                wechatLogin()
            }
        }
    }

    /**
     * Any request code is accepted. Only RESULT_OK with a non-null "mobile" extra replaces the
     * phone field and empties the password.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val mobile = data?.getStringExtra("mobile")
            if (mobile != null) {
                binding.mobile.setText(mobile)
                binding.password.setText("")
            }
        }
    }

    private fun getData() {

    }

    private fun initJumpType() {
    }

    private fun initView() {
        // btnLogin is also passed to addClearDrawable further down in this method.
        binding.btnLogin.isEnabled = false

        // Each span range comes from cumulative prefix lengths. This prefix has 9 characters, so
        // the gray 12dp span covers 0 to 9 of the 18-character text.
        var textClick1 = "注册/登录表示同意"
        val spannableString = SpannableStringBuilder("注册/登录表示同意用户协议及隐私政策")
        spannableString.setSpan(
            ForegroundColorSpan(baseContext!!.resources.getColor(R.color.textColor666)),
            0,
            textClick1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            textClick1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The prefix plus "用户协议" has 13 characters, so the main-color span covers 9 to 13.
        var textClick2 = StringBuilder()
            .append(textClick1)
            .append("用户协议")
        spannableString.setSpan(
            ForegroundColorSpan(baseContext!!.resources.getColor(R.color.main)),
            textClick1.length,
            textClick2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            textClick1.length,
            textClick2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Adding "及" gives 14 characters, so the single connecting character 13 to 14 goes back to
        // gray.
        var textClick3 = StringBuilder()
            .append(textClick2)
            .append("及")
        spannableString.setSpan(
            ForegroundColorSpan(baseContext!!.getResources().getColor(R.color.textColor666)),
            textClick2.length,
            textClick3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            textClick2.length,
            textClick3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Adding "隐私政策" gives 18 characters, the full text, so the last main-color range is 14 to
        // 18.
        val textClick4 = StringBuilder()
            .append(textClick3)
            .append("隐私政策")

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(baseContext!!, R.color.main)
            ),
            textClick3.length,
            textClick4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            textClick3.length,
            textClick4.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, the ClickableSpans set below would not get touch events from
        // tvAgreement.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance();
        // TextClick1 covers 9 to 13 (the agreement words), and TextClick2 covers 14 to 18 (the
        // privacy words). The gray ranges are not clickable.
        spannableString.setSpan(
            TextClick1(), textClick1.length,
            textClick2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            TextClick2(), textClick3.length,
            textClick4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvAgreement?.text = spannableString
        // The clear icon is added to the mobile field together with btnLogin, and the password
        // field gets the show/hide icon.
        AddDrawableUtils(binding.mobile).also {
            it.addClearDrawable(binding.btnLogin)
        }
        AddDrawableUtils(binding.password).also {
            it.addHideDrawable()
        }

    }

    /**
     * Opens CommonWebA with Title.userAgreementStr and the article address for the user agreement.
     */
    inner class TextClick1 : ClickableSpan() {
        override fun onClick(widget: View) {
            Log.e("------->", "点击了1")
            CommonWebA.enterThis(baseContext, webTitle = Title.userAgreementStr, Web_Url = "http://app.host.example/api/v1/articleInfo?document_type=1")
        }

        // 不调用父类, 保留已设置的颜色且不显示下划线
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Opens CommonWebA with Title.appPrivacyPolicyStr and the privacy-policy article address.
     */
    inner class TextClick2 : ClickableSpan() {
        override fun onClick(widget: View) {
            Log.e("------->", "点击了2")
            CommonWebA.enterThis(baseContext, 1, Title.appPrivacyPolicyStr, Web_Url = "http://app.host.example/api/v1/articleInfo?document_type=2")
        }

        // 不调用父类, 保留已设置的颜色且不显示下划线
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Removes any stored WeChat account first, so earlier authorization data is not reused. The
     * results arrive only through the listener set below. Toasts there go through runOnUiThread,
     * so they show on the main thread whichever thread the SDK calls back on.
     */
    private fun wechatLogin() {
        //获取微信操作对象
        val platform1 = ShareSDK.getPlatform(Wechat.NAME)

        //清除已有的授权信息
        platform1.removeAccount(true)
        //显示用户信息
        platform1.showUser(null)
        //使用客户端SSO授权
        platform1.SSOSetting(false)

        //微信的回调监听, 对微信的各种操作的监听
        platform1.platformActionListener = object : PlatformActionListener {
            // All values are read from platform1.db rather than from hashMap. hashMap is only
            // logged.
            override fun onComplete(
                platform: Platform, i: Int, hashMap: HashMap<String, Any>
            ) {
                val db = platform1.db //获取平台数据DB
                LogUtil.e("登录成功" + db.userName +
                        db.userId + db.userIcon)
                //平台资源Map
                LogUtil.e("登录成功获取的map = $hashMap")

                //通过DB获取各种数据
                val userId = db.userId

                // The union id and open id are read from the platform DB by key and may be null; a
                // null is sent as an empty string in the third-party login request.
                val unionid = db["unionid"]
                val nickname = db.userName

                val headimgurl = db.userIcon

                val openId = db["openid"]
                var userGender = db.userGender
                LogUtil.e(
                    """
                                            微信登录获取的userId = $userId
                                            unionId = $unionid
                                            userName = ${db.userName}
                                            userGender = ${db.userGender}
                                            userHead = ${db.userIcon}
                                            openId = ${db["openid"]}
                                            """.trimIndent()
                )

                // Turns the SDK gender letter into the server code. For example, "f" becomes "2"
                // and "m" becomes "1". Any other value, including null, becomes "0".
                when (userGender) {
                    "f" -> userGender = "2"
                    "m" -> userGender = "1"
                    else -> {
                        userGender = "0"
                    }
                }

                // Type 1 is the value this WeChat flow sends as the third-party login type.
                postThreeLogin(1, openId, unionid, nickname, headimgurl, userGender)
            }

            // Prints and logs the error, then shows a failure toast; no request is sent.
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                throwable.printStackTrace()
                LogUtil.e("onError : $throwable")
                runOnUiThread { showToast("登陆失败") }
            }

            override fun onCancel(platform: Platform, i: Int) {
                runOnUiThread { showToast("取消登录") }
            }
        }

        //判断微信客户端是否安装
        if (!platform1.isClientValid) {
            runOnUiThread { showToast("尚未安装客户端") }
            LogUtil.e("尚未安装客户端")
        }

        //判断用户是否已经授权
        if (platform1.isAuthValid) {
            LogUtil.e("已授权登录")
        }
    }


    /**
     * Each nullable argument becomes "" before the request and again for BindTelA. For example, a
     * null unionId is sent as an empty string. onSuccess and onFailure do nothing, so the visible
     * result depends on onFinally.
     */
    fun postThreeLogin(
        type: Int,
        openId: String?,
        unionId: String?,
        nickname: String?,
        logo: String?,
        sex: String?
    ) {
        UserRequest().also {
            it.thirdLogin(type.toString(), openId ?: "", unionId ?: "", nickname ?: "", logo ?: "", sex ?: "", object : MvpCallBack<TokenBean?>() {
                override fun onSuccess(obj: TokenBean?, strMsg: String?) {
                }

                override fun onFailure(code: String?, fail: String?) {
                }

                override fun onFinally(isSuccess: Boolean, result: String?) {
                    // Only a failed call whose result is exactly "11002" opens BindTelA. Any other
                    // failure leaves the user on this screen with no message.
                    if (!isSuccess && result == "11002") {
                        BindTelA.enterThis(baseContext, openId ?: "", unionId ?: "", nickname ?: "", logo ?: "", sex ?: "")
                    }
                }
            })
        }
    }
}
