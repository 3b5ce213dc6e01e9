/*
 * First step of changing the phone number: it confirms that the user still holds the current
 * number. The get-code tap sends a type "4" code to that number and starts the countdown. Next
 * sends the entered code to BasicInfoRequest.verifyCode, and on success opens EditMobile2A with
 * the same number. This screen stays open underneath and closes only when a RESULT_OK comes back.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityEditMobileBinding
import com.evnorix.orange.utils.CountDownUtil
import com.evnorix.orange.utils.WUtils

/**
 * 修改手机号
 */
class EditMobileA : BaseA() {

    private lateinit var binding: ActivityEditMobileBinding
    private val mobile: String by lazy {
        // The extra must be present. The lazy read throws when it is missing, and the first read
        // happens in onCreate.
        intent.getStringExtra("mobile")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("修改手机号")
        binding.mobile.text = "当前手机号+86 ${WUtils.getMaskMobile(mobile)}"
    }

    /**
     * 验证短信验证码
     */
    private fun verifyCode(code: String) {
        // The dialog opened here is closed in onFinally whatever the outcome.
        showDialog(false)
        val request = BasicInfoRequest()
        request.verifyCode(mobile, "4", code, object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, strMsg: String?) {
                // This screen is not finished here, so leaving the second step without RESULT_OK
                // returns the user to it.
                EditMobile2A.enterThis(baseContext, mobile)
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    // Errors are reported here; onFailure stays empty.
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
        request.getCode(mobile, "4", object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, strMsg: String?) {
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any RESULT_OK closes this screen; EditMobile2A is the
        // only activity this class starts for a result.
        if (Activity.RESULT_OK == resultCode) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // No input is read; the code always goes to the number passed in by the caller.
            R.id.get_code -> getCode()
            R.id.next -> {
                val code = binding.code.text.toString()
                if (code.isBlank()) {
                    showToast("请输入短信验证码")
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
        fun enterThis(context: Context, mobile: String) {
            val intent = Intent(context, EditMobileA::class.java)
            intent.putExtra("mobile", mobile)
            // Plain startActivity is used, so the caller gets no result back from this screen.
            context.startActivity(intent)
        }
    }
}
