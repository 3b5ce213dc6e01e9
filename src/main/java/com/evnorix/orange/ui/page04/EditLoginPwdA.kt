/*
 * Lets the signed-in user change their login password. onCreate builds the layout and adds a hide
 * control to each of the three password fields. A tap on submit runs the checks in onClick, and
 * only when every check passes does resetPass send the old and new password through
 * UserRequest.editPwd. The screen closes only on success; any other outcome leaves it open with a
 * toast.
 */
package com.evnorix.orange.ui.page04

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnorix.orange.R
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityEditLoginPwdBinding
import com.evnorix.orange.utils.AddDrawableUtils

/**
 * 修改登录密码
 */
class EditLoginPwdA : BaseA() {

    private lateinit var binding: ActivityEditLoginPwdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditLoginPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("修改登录密码")

        // Each field gets its own AddDrawableUtils, so the old, new and confirmation entries are
        // hidden independently.
        AddDrawableUtils(binding.oldPass).addHideDrawable()
        AddDrawableUtils(binding.newPass).addHideDrawable()
        AddDrawableUtils(binding.newPassPro).addHideDrawable()
    }

    /**
     * 修改登录密码
     */
    private fun resetPass(oldPass: String, newPass: String) {
        val request = UserRequest()
        // The confirmation entry is never sent; onClick has already required it to equal newPass.
        request.editPwd(oldPass, newPass, object : MvpCallBack<Any>() {
            override fun onSuccess(t: Any?, strMsg: String?) {
                // The toast shows the server's message, and finish() returns to the caller without
                // setting a result.
                showToast(strMsg)
                finish()
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (!isSuccess) {
                    // Errors are reported here because onFailure is left empty, so a failed call
                    // shows its result text once.
                    showToast(result)
                }

            }

            override fun onFailure(code: String?, fail: String?) {}
        })
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // Checks stop at the first failure with a single toast, in this order: blank old password,
        // blank new password, length, blank confirmation, mismatch. isBlank treats an entry of
        // only spaces as empty.
        when (v?.id) {
            R.id.submit -> {
                val oldPass = binding.oldPass.text.toString()
                if (oldPass.isBlank()) {
                    showToast("请输入旧密码")
                    return
                }
                val newPass = binding.newPass.text.toString()
                if (newPass.isBlank()) {
                    showToast("请设置新密码")
                    return
                }
                // Only the new password is held to the 8 to 20 character range; a 7- or
                // 21-character entry stops here before any request is sent.
                if (newPass.length < 8 || newPass.length > 20) {
                    showToast("密码为8-20个字符")
                    return
                }
                val newPass2 = binding.newPassPro.text.toString()
                if (newPass2.isBlank()) {
                    showToast("请确认新密码")
                    return
                }
                if (newPass != newPass2) {
                    showToast("两次密码输入不一致")
                    return
                }

                resetPass(oldPass, newPass)
            }
        }
    }

    companion object {
        /**
         * 启动
         */
        fun enterThis(context: Context) {
            val intent = Intent(context, EditLoginPwdA::class.java)
            context.startActivity(intent)
        }
    }
}
