/*
 * A settings screen that shows the app cache size and, when a user record is stored under
 * "UserInfo", a masked mobile number and whether the login and payment passwords are already set.
 * onCreate inflates the view binding and calls initData to fill these labels. onClick then routes
 * taps to web pages, edit screens, a logout confirmation and cache clearing. The cache label text
 * also serves as state: the "0K" checks in onClick and clearCache read it back instead of
 * measuring the cache again.
 */
package com.evnorix.orange.ui.page04

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.constants.Title
import com.evnorix.orange.databinding.ActivitySettingBinding
import com.evnorix.orange.ui.common.CommonWebA
import com.evnorix.orange.utils.DataCleanManager
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.dialog.SimpleDialog

class SettingA : BaseA() {
    companion object {
        fun enterThis(context: Context) {
            context.startActivity(Intent(context, SettingA::class.java))
        }
    }

    private lateinit var binding: ActivitySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("设置")
        initData()
    }

    private fun getUserBean(): UserBean? {
        // A null stored value gives null here, while a stored object of another type makes the
        // cast throw.
        return SpUtil.getInstance().getObject("UserInfo") as UserBean?
    }

    fun initData() {
        val totalCacheSize: String = DataCleanManager.getTotalCacheSize(baseContext)
        // The view binding exposes this same view as binding.tvCache, so this text is what the
        // later "0K" checks compare against.
        findViewById<TextView>(R.id.tv_cache).text = totalCacheSize
        if (SpUtil.getInstance().existKey("UserInfo")) {
            val userBean = getUserBean()
            userBean?.let {
                binding.tvMobile.text = WUtils.getMaskMobile(it.mobile)
                // Only the exact string "1" counts as set; null or any other value shows the
                // set-up label instead of the change label.
                binding.tvPass.text = if ("1" == it.is_set_user_pass) "修改" else "设置"
                binding.tvPay.text = if ("1" == it.is_set_pay_pass) "修改" else "设置"
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.privacy -> {
                CommonWebA.enterThis(baseContext, 0, Title.appPrivacyPolicyStr, null, "http://app.sample-host.example/api/v1/articleInfo?document_type=2")
            }
            R.id.about -> {
                CommonWebA.enterThis(baseContext, 0, "关于我们", null, "http://app.sample-host.example/api/v1/articleInfo?document_type=3")
            }
            R.id.tv_exit -> {
                // Logout only happens after the user confirms in the dialog; declining has no
                // action attached.
                SimpleDialog(
                    baseContext, "您确定要退出登录吗?", true
                ).apply {
                    setResultListener(object : SimpleDialog.resultListener {
                        override fun onYesClick() {
                            WUtils.exitToLogin(this@SettingA.baseContext)
                        }
                    })
                    show()
                }
            }
            R.id.container_mobile -> {
                getUserBean()?.let {
                    EditMobileA.enterThis(baseContext, it.mobile)
                }
            }
            R.id.container_pass -> {
                EditLoginPwdA.enterThis(baseContext)
            }
            R.id.container_pay -> {
                getUserBean()?.let {
                    // The payment screen gets the set/not-set flag so it can tell whether a
                    // payment password already exists.
                    EditPayPwdA.enterThis(baseContext, getUserBean()!!.is_set_pay_pass, it.mobile)
                }
            }
            R.id.cache -> {
                val cacheSize = binding.tvCache.text.toString()
                // When the label already reads "0K", a toast is shown and no confirmation dialog
                // opens.
                if ("0K" == cacheSize) {
                    showToast("暂无缓存可清理")
                    return
                }
                SimpleDialog(
                    baseContext, "是否确定要清除缓存?", true
                ).apply {
                    setResultListener(object : SimpleDialog.resultListener {
                        override fun onYesClick() {
                            clearCache()
                        }
                    })
                    show()
                }
            }
        }
    }

    private fun clearCache() {
        val cacheSize = binding.tvCache.text.toString()
        if ("0K" == cacheSize) {
            showToast("暂无缓存可清理")
            return
        }
        // The cache is measured before and after clearing. The label shows whatever remains, and
        // the toast reports the earlier size only when exactly "0K" remains. An exception is
        // printed, and if it happens before the label update the old size stays on screen.
        try {
            val totalCacheSize: String = DataCleanManager.getTotalCacheSize(baseContext)
            DataCleanManager.clearAllCache(baseContext)
            val remainingCacheSize: String = DataCleanManager.getTotalCacheSize(baseContext)
            binding.tvCache.text = remainingCacheSize
            if ("0K" == remainingCacheSize) {
                showToast("已清理缓存$totalCacheSize")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
