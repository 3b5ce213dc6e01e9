/*
 * Collects a phone number, checks its format locally, then asks the server through
 * UserRequest.verifyMobile whether the number is already registered. An unregistered number opens
 * RegisterCodeA with the "register" tag, and a registered one only gets a toast. The screen is
 * started for result with request code 107. Any RESULT_OK it receives is passed straight back to
 * its own caller, so a successful result from a later screen closes this one too.
 */
package com.evnorix.orange.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.R
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.VerifyMobileBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityRegisterBinding
import com.evnorix.orange.utils.AddDrawableUtils
import com.evnorix.orange.utils.WUtils

/**
 * 注册页（手机号 → 获取验证码 → 跳转填写验证码+密码页）
 */
class RegisterA : BaseA() {
    private lateinit var binding: ActivityRegisterBinding

    companion object {
        /**
         * Starts the screen for result with request code 107, so the caller's onActivityResult
         * receives whatever this screen sets before finishing.
         */
        fun enterThis(context: Activity, string: String = "", i: Int = 0) {
            val intent = Intent(context, RegisterA::class.java)
            intent.putExtra("StrID", string)
            intent.putExtra("Type", i)
            context.startActivityForResult(intent, 107)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 手机号输入框：有内容显示清除按钮
        val addDrawableUtils = AddDrawableUtils(binding.mobile)
        addDrawableUtils.addClearDrawable(binding.getCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked. Any child screen that ends with RESULT_OK makes this
        // screen relay the same data to its caller and finish. Other results leave it open for
        // another attempt.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * 校验手机号是否已注册，未注册则进入验证码页
     */
    private fun verifyMobile(mobile: String) {
        val userRequest = UserRequest()
        userRequest.verifyMobile(mobile, object : MvpCallBack<VerifyMobileBean>() {
            override fun onSuccess(`object`: VerifyMobileBean?, strMsg: String?) {
                // A null body does nothing here. Error text comes from onFinally, not onFailure.
                if (`object` != null) {
                    // flag==0 未注册→RegisterCodeA；否则提示已注册
                    if ("0" == `object`.flag) {
                        RegisterCodeA.enterThis(baseContext, mobile, "register")
                    } else {
                        showToast("该手机号已注册")
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {
            }

            override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                if (!isSuccess) {
                    showToast(strMsg)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.get_code -> {
                val mobile = binding.mobile.text.toString()
                // The format check runs before any network call, so a malformed number never
                // reaches verifyMobile.
                if (!WUtils.isMobileNumber(mobile)) {
                    showToast("手机号格式错误")
                    return
                }
                verifyMobile(mobile)
            }
        }
    }
}
