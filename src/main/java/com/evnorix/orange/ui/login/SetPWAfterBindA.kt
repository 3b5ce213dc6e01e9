/*
 * Shows a password-setting screen with one text field, a submit button, a clear icon and a toggle
 * that shows or masks the typed text. A TextWatcher installed in initView keeps the button enabled
 * and the icon visible exactly while the field is non-empty. The button starts disabled, so an
 * empty field can't be submitted. Clicks are routed through the base class's onClick, and pressing
 * the button shows a toast.
 */
package com.evnorix.orange.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA

class SetPWAfterBindA : BaseA() {

    /**
     * Tracks which transformation the toggle applied last. It starts false, so the first click
     * switches to plain text.
     */
    private var isShowPW1 = false

    companion object {
        fun enterThis(context: Context, string: String = "", i: Int = 0) {
            val intent = Intent(context, SetPWAfterBindA::class.java)
            intent.putExtra("strInfo", string)
            intent.putExtra("Type", i)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_pw_after_bind)
        initView()
        initData()
        getData()
    }

    private fun initView() {
        setToolBarVisiabale(false)
        // Skipped entirely when the base class's mImmersionBar is null. Otherwise dark status-bar
        // text is set and the top layout is passed as the title bar before init() applies the
        // settings.
        mImmersionBar?.run {
            keyboardEnable(false)
                .statusBarDarkFont(true).titleBar(findViewById<View>(R.id.lay_top_login_yc)).init()
        }
        findViewById<View>(R.id.btn_spab).isEnabled = false
        findViewById<EditText>(R.id.et_tel_spab).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                findViewById<View>(R.id.btn_spab).run {
                    // TextUtils.isEmpty treats null and "" alike, so clearing the field disables
                    // the button again. INVISIBLE keeps the icon's space, so the layout doesn't
                    // shift.
                    if (!TextUtils.isEmpty(s)) {
                        isEnabled = true
                        this@SetPWAfterBindA.findViewById<View>(R.id.img_close_spab).visibility = View.VISIBLE
                    } else {
                        this@SetPWAfterBindA.findViewById<View>(R.id.img_close_spab).visibility = View.INVISIBLE
                        isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
    }

    private fun initData() {
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when (view?.id) {

            R.id.img_close_vc -> {
                finish()
            }

            R.id.img_show_hide_pw_spab -> {
                isShowPW1 = !isShowPW1
                if (isShowPW1) {
                    //显示密码
                    findViewById<EditText>(R.id.et_tel_spab).transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    //隐藏密码
                    findViewById<EditText>(R.id.et_tel_spab).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the current text.
                findViewById<EditText>(R.id.et_tel_spab).setSelection(findViewById<EditText>(R.id.et_tel_spab).text.length)
            }

            R.id.btn_spab -> {
                showToast("设置密码")
            }
        }
    }

    private fun getData(isload: Boolean = false) {}

}
