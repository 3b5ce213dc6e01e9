/*
 * Second step of changing the phone number. The user enters a new number, requests a type "5" code
 * for it, and then submits that code. getCode stores the number in newMobile and sends the code;
 * verifyCode later sends newMobile and the entered code through UserRequest.editMobile. On success
 * this screen sets RESULT_OK and closes, and EditMobileA finishes when it receives that result. A
 * progress dialog is opened before each request and closed in onFinally.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityEditMobile2Binding
import com.evnorix.orange.utils.CountDownUtil
import com.evnorix.orange.utils.WUtils

/**
 * 换绑手机号
 */
class EditMobile2A : BaseA() {

    private lateinit var binding: ActivityEditMobile2Binding
    /**
     * The caller must supply the "mobile" extra, and the !! throws on first read if it is absent;
     * enterThis always puts it.
     */
    private val mobile: String by lazy {
        intent?.getStringExtra("mobile")!!
    }
    /**
     * Holds the number captured at the last get-code tap, even one that then failed validation.
     * Submit sends this value rather than what the field shows now, and it sends an empty string
     * if get-code was never tapped.
     */
    private var newMobile = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMobile2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("修改手机号")
        // The current number is only displayed here; neither request sends it.
        binding.tvMobile.text = "当前手机号+86 ${WUtils.getMaskMobile(mobile)}"
    }

    /**
     * 换绑手机
     */
    private fun verifyCode(code: String) {
        showDialog(false)
        // setMobile checks the type-5 code sent to the new number, then saves that number.
        UserRequest().editMobile(newMobile, code, "", object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, strMsg: String?) {
                showToast("修改手机号成功")
                // RESULT_OK is what makes EditMobileA finish too, so both steps close together.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    // Failures are shown only here, because onFailure is empty.
                    showToast(result)
                }

            }

            override fun onFailure(code: String?, fail: String?) {}
        })
    }

    /**
     * 获取验证码
     */
    private fun getCode() {
        showDialog(false)
        val request = BasicInfoRequest()
        request.getCode(newMobile, "5", object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, strMsg: String?) {
                // The countdown starts only after a successful send, so a failed request leaves
                // the get-code view unchanged.
                CountDownUtil.startTime(binding.getCode)
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    showToast(result)
                }

            }

            override fun onFailure(code: String?, fail: String?) {}
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.get_code -> {
                newMobile = binding.etMobile.text.toString()
                if (!WUtils.isMobileNumber(newMobile)) {
                    showToast("请输入正确的手机号")
                    return
                }
                getCode()
            }
            R.id.submit -> {
                val code = binding.code.text.toString()
                // Only emptiness is checked here; whether the code is valid is decided by the
                // request.
                if (code.isBlank()) {
                    showToast("请输入验证码")
                    return
                }
                verifyCode(code)
            }
        }
    }

    companion object {
        /**
         * 启动
         */
        fun enterThis(context: Activity, mobile: String) {
            val intent = Intent(context, EditMobile2A::class.java)
            intent.putExtra("mobile", mobile)
            // Started for a result with request code 106, so the first step can close once the
            // change succeeds.
            context.startActivityForResult(intent, 106)
        }
    }
}
