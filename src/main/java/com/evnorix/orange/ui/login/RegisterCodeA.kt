/*
 * Runs the second step shared by registration and third-party phone binding. It shows the number,
 * requests an SMS code as soon as it opens, and collects the code plus a password. The "tag" extra
 * picks the submit path, smsLogin or thirdBind, and sets the submit button's label. Binding also
 * needs the openid, union_id, nickname, logo and sex extras, which onCreate copies into fields
 * before any submit can use them.
 */
package com.evnorix.orange.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.TokenBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityRegisterCodeBinding
import com.evnorix.orange.utils.AddDrawableUtils
import com.evnorix.orange.utils.AppControl
import com.evnorix.orange.utils.CountDownUtil

/**
 * 注册 与 第三方绑定手机 共用本页，靠 tag 区分
 * - tag=="register"：验证码 + 密码 → smsLogin
 * - tag=="bind"：验证码 + 密码 → thirdBind
 * 密码规则：8-20 个字符
 */
class RegisterCodeA : BaseA() {
    private lateinit var binding: ActivityRegisterCodeBinding

    /**
     * Both lazy extras are read on first use and throw if missing. enterThis always puts them, so
     * any other launch must supply "tag" and "mobile" as well.
     */
    private val tag: String by lazy { intent.getStringExtra("tag")!! }
    private val mobile: String by lazy { intent.getStringExtra("mobile")!! }      // 手机号
    // 第三方绑定额外参数（tag=="bind" 时从 intent 取）
    private var openId = ""; private var unionId = ""; private var nickname = ""
    private var logo = ""; private var sex = ""

    companion object {
        /**
         * Every extra is always written, defaulting to empty strings. This lets the !! reads in
         * onCreate succeed in both branches and started for result with request code 108.
         */
        fun enterThis(
            context: Activity, mobile: String, tag: String,
            openid: String = "", union_id: String = "",
            nickname: String = "", logo: String = "", sex: String = ""
        ) {
            val intent = Intent(context, RegisterCodeA::class.java)
            intent.putExtra("mobile", mobile)
            intent.putExtra("tag", tag)
            intent.putExtra("openid", openid)
            intent.putExtra("union_id", union_id)
            intent.putExtra("nickname", nickname)
            intent.putExtra("logo", logo)
            intent.putExtra("sex", sex)
            context.startActivityForResult(intent, 108)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the display gets the +86 prefix; the requests below send the bare number.
        binding.mobile.text = "+86 $mobile"
        // A code is requested on entry, so the user needn't press get_code first. Pressing it
        // later calls the same method again.
        getCode()

        val addDrawableUtils = AddDrawableUtils(binding.password)
        addDrawableUtils.addHideDrawable()

        if ("bind" == tag) {
            binding.submit.text = "确定绑定"
            intent.run {
                openId = getStringExtra("openid")!!
                unionId = getStringExtra("union_id")!!
                nickname = getStringExtra("nickname")!!
                logo = getStringExtra("logo")!!
                sex = getStringExtra("sex")!!
            }
        } else {
            binding.submit.text = "确定"
        }
    }

    /**
     * The countdown on the get_code view starts only when the response body is non-null. The
     * dialog is closed in onFinally whatever the outcome.
     */
    private fun getCode() {
        showDialog(false)
        val basicInfoRequest = BasicInfoRequest()
        basicInfoRequest.getCode(mobile, "1", object : MvpCallBack<Any>(){
            override fun onSuccess(`object`: Any?, strMsg: String?) {
                if (`object` != null) {
                    CountDownUtil.startTime(binding.getCode)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
            }
            override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                hideDialog()
                if (!isSuccess)
                    showToast(strMsg)
            }
        })
    }

    private fun login(code: String, pw: String) {
        showDialog(false)
        val userRequest = UserRequest()
        userRequest.smsLogin(mobile, code, pw, object : MvpCallBack<TokenBean?>() {
            // On success the server's message is shown, then AppControl's finishAllButMain is
            // called.
            override fun onSuccess(`object`: TokenBean?, strMsg: String?) {
                hideDialog()
                showToast(strMsg)
                AppControl.getInstance().finishAllButMain()
            }

            override fun onFailure(code: String?, msg: String?) {
            }

            override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                hideDialog()
                if (!isSuccess) {
                    showToast(strMsg)
                }
            }
        })
    }

    /**
     * Sends the mobile, code and password together with the third-party fields copied in onCreate.
     * It therefore relies on onCreate having run the bind branch.
     */
    private fun threeBind(code: String, pw: String) {
        showDialog(false)
        val userRequest = UserRequest()
        userRequest.thirdBind(
            mobile, code, openId, unionId, nickname,
            logo, sex, pw, object : MvpCallBack<TokenBean?>() {
                override fun onSuccess(`object`: TokenBean?, strMsg: String?) {

                }

                override fun onFailure(code: String?, msg: String?) {
                }

                override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                    hideDialog()
                    if (!isSuccess) {
                        showToast(strMsg)
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.get_code -> getCode()
            R.id.submit -> {
                val code = binding.codeView.text.toString()
                // The code must be exactly 4 characters and not all whitespace: "12a" fails on
                // length, and four spaces fail isBlank.
                if (code.isBlank() || code.length != 4) {
                    showToast("请输入验证码")
                    return
                }
                val pw = binding.password.text.toString()
                if (pw.isBlank()) {
                    showToast("请输入登录密码")
                    return
                }
                // Lengths 8 to 20 inclusive pass: 7 characters are rejected, 20 accepted, 21
                // rejected. Eight spaces never reach here because isBlank catches them first.
                if (pw.length < 8 || pw.length > 20) {
                    showToast("密码为8-20个字符，建议字母和数字组合")
                    return
                }
                // Any tag other than "bind", not only "register", takes the smsLogin path.
                if ("bind" == tag) {
                    threeBind(code, pw)
                } else {
                    login(code, pw)
                }
            }
        }
    }

}
