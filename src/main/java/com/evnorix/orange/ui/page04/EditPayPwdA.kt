/*
 * Drives a three-step screen for setting or changing the payment password: step1 takes the SMS
 * code, step2 takes a first password entry and step3 takes a second entry. The editType extra
 * picks the mode. In edit mode a verified code jumps from step1 straight to step3. In set mode the
 * path runs step1, step2, step3, and the two entries must match. Both modes end in setPay, which
 * sends the step1 code and the payPass field, and the screen closes only on a successful reply.
 */
package com.evnorix.orange.ui.page04

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityEditPayPwdBinding
import com.evnorix.orange.utils.LeftOutRightInUtils
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.PasswordInputView

class EditPayPwdA : BaseA() {
    private lateinit var binding: ActivityEditPayPwdBinding

    /**
     * True only when editType is exactly "1"; any other value means set mode. The !! throws if the
     * extra is absent, so callers must go through enterThis.
     */
    private val editPwd by lazy { intent.getStringExtra("editType")!! == "1" }
    private val mobile by lazy { intent.getStringExtra("mobile")!! }
    /**
     * Holds the first entry in set mode and the only entry in edit mode; setPay reads it, so it
     * must be assigned before that call.
     */
    private var payPass = ""

    companion object {
        fun enterThis(context: Context, editType: String, mobile: String) {
            context.startActivity(Intent(context, EditPayPwdA::class.java).apply {
                putExtra("editType", editType)
                putExtra("mobile", mobile)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPayPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle(if (editPwd) "修改支付密码" else "设置支付密码")
        binding.hint.text = if (editPwd) "请输入新的支付密码" else "请再次输入支付密码"
        binding.mobile.text = WUtils.getMaskMobile(mobile)
        // Only step1 is visible at start; the later steps appear through the LeftOutRightInUtils
        // animations.
        binding.step1.visibility = View.VISIBLE
        binding.step2.visibility = View.GONE
        binding.step3.visibility = View.GONE
        binding.inputView.setInputListener(object : PasswordInputView.InputListener {
            override fun onInputCompleted(text: String?) {
                // Keeps the first entry so step3 can compare against it; the !! assumes the widget
                // never reports null.
                payPass = text!!
                verifyPass()
            }
        })
        binding.inputView2.setInputListener(object : PasswordInputView.InputListener {
            override fun onInputCompleted(text: String?) {
                // Set mode compares the second entry with payPass and stays on step3 with a toast
                // when they differ, e.g. 123456 followed by 123465.
                if (!editPwd) {
                    //设置
                    if (payPass!=text){
                        showToast("两次密码输入不一致")
                        return
                    }
                    setPay(binding.code.text.toString())
                }else{
                    //修改
                    payPass = text!!
                    editPay()
                }
            }
        })
    }

    /**
     * 获取短信验证码
     */
    private fun getCode() {
        val request = BasicInfoRequest()
        // Uses type "3", the same type that verifyCode sends for this screen.
        request.getCode(mobile, "3", object :
            MvpCallBack<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {

            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(isSuccess: Boolean, msg: String?) {

            }
        })
    }

    /**
     * 验证短信验证码
     */
    private fun verifyCode() {
        showDialog(false)
        val request = BasicInfoRequest()
        request.verifyCode(mobile, "3", binding.code.text.toString(), object :
            MvpCallBack<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                // Edit mode skips step2 because it takes a single entry; set mode goes to step2
                // for the first of two entries.
                if (editPwd) {
                    LeftOutRightInUtils(baseContext, binding.step1, binding.step3).startAnimation()
                    binding.code.clearFocus()
                    binding.inputView2.requestFocus()
                } else {
                    LeftOutRightInUtils(baseContext, binding.step1, binding.step2).startAnimation()
                    binding.code.clearFocus()
                    binding.inputView.requestFocus()
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(isSuccess: Boolean, msg: String?) {
                // Hides the dialog opened by showDialog whichever way the request ends, and shows
                // the server message on failure.
                hideDialog()
                if (!isSuccess) showToast(msg)
            }
        })
    }

    /**
     * 切换到第二次输入支付密码
     */
    private fun verifyPass() {
        LeftOutRightInUtils(baseContext, binding.step2, binding.step3).startAnimation()
        binding.inputView.clearFocus()
        binding.inputView2.requestFocus()
    }

    // 修改：不问原密码，用已验证的短信验证码重设
    private fun editPay(){
        setPay(binding.code.text.toString())
    }

    /**
     * 设置支付密码
     */
    private fun setPay(code: String) {
        val request = UserRequest()
        // The code comes from the step1 field that verifyCode has already checked; the third
        // argument is passed as an empty string.
        request.setPay(code, payPass, "", object : MvpCallBack<Any>() {
            override fun onSuccess(data: Any?, msg: String?) {
                showToast("${if (editPwd) "修改" else "设置"}支付密码成功")
                finish()
            }

            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onFinally(isSuccess: Boolean, msg: String?) {
                if (!isSuccess) showToast(msg)
            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.submit -> {
                // Blank codes are refused locally, before any request is sent.
                if (binding.code.text.toString().isBlank()) {
                    showToast("请输入验证码")
                    return
                }
                verifyCode()
            }
            R.id.get_code -> getCode()
        }
    }
}
