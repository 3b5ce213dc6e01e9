/*
 * Decorates the wrapped EditText with a tappable icon in its right compound-drawable slot. That
 * icon is either a clear icon that appears only while the field has text and empties it when
 * tapped, or an eye icon that switches the field between masked and plain text. Tap detection on
 * that slot is handed to DrawableUtil, which is built with the EditText and a listener whose
 * onRight does the work. Every update passes compoundDrawables[0] back in, so the left icon is
 * kept while the top and bottom slots become null. The overload that takes a View also enables
 * that view at full opacity while text is present, and disables and dims it otherwise.
 */
package com.evnorix.orange.utils

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.evnorix.orange.MyApp
import com.evnorix.orange.R

/**
 * describe: 功能：为编辑框添加删除键和小眼睛
 */
class AddDrawableUtils(var editText: EditText) {

    /**
     * 为编辑框添加删除键
     */
    fun addClearDrawable() {
        LogUtil.d("为${editText}添加删除内容监听")
        val drawable = MyApp.context.resources.getDrawable(R.drawable.img_search_clear)
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without this step the icon gets no visible size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        editText.addTextChangedListener(object : TextWatcher {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             */

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入
             */

            override fun afterTextChanged(s: Editable) {
                // Each non-empty change shows the icon and builds a new DrawableUtil whose right
                // tap empties the field. Emptying the field fires this callback again with length
                // 0, which removes the icon.
                if (s.length > 0) {
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, drawable, null)
                    DrawableUtil(editText, object : DrawableUtil.OnDrawableListener {
                        override fun onLeft(v: View?, left: Drawable?) {}
                        override fun onRight(v: View?, right: Drawable?) {
                            editText.setText("")
                        }
                    })
                } else {
                    // Empty text removes the right icon and keeps the left one.
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, null, null)
                }
            }
        })

    }

    /**
     * 为编辑框添加删除键 （确定按钮）
     */
    fun addClearDrawable(textView: View) {
        val drawable = MyApp.context.resources.getDrawable(R.drawable.img_search_clear)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Tapping the right icon empties the field.
        val clearOnRightTap = object : DrawableUtil.OnDrawableListener {
            override fun onLeft(v: View?, left: Drawable?) {}
            override fun onRight(v: View?, right: Drawable?) {
                editText.setText("")
            }
        }

        // Sets the initial state before the watcher exists, so a field that already holds text
        // starts with the button enabled and the clear icon shown and working.
        val text = editText.text
        if (text.isNotEmpty()) {
            textView.isEnabled = true
            textView.alpha = 1.0f
            editText.setCompoundDrawables(editText.compoundDrawables[0], null, drawable, null)
            DrawableUtil(editText, clearOnRightTap)
        } else {
            textView.isEnabled = false
            // An alpha of 0.3f marks the companion view as disabled, and 1.0f restores it.
            textView.alpha = 0.3f
        }
        LogUtil.d("为${editText}添加删除内容监听")
        editText.addTextChangedListener(object : TextWatcher {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入
             */
            override fun afterTextChanged(s: Editable) {
                // Applies the same two states as the initial check, and also removes the clear
                // icon when the field becomes empty.
                if (s.isNotEmpty()) {
                    textView.isEnabled = true
                    textView.alpha = 1.0f
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, drawable, null)
                    DrawableUtil(editText, clearOnRightTap)
                } else {
                    textView.isEnabled = false
                    textView.alpha = 0.3f
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, null, null)
                }
            }
        })

    }

    /**
     * 添加显示密码和隐藏密码
     */
    fun addHideDrawable() {
        LogUtil.d("为${editText}添加显示隐藏监听")
        val hideDrawable = MyApp.context.resources.getDrawable(R.drawable.img_pwd_hide)
        hideDrawable.setBounds(0, 0, hideDrawable.minimumWidth, hideDrawable.minimumHeight)
        val showDrawable = MyApp.context.resources.getDrawable(R.drawable.img_pwd_show)
        showDrawable.setBounds(0, 0, showDrawable.minimumWidth, showDrawable.minimumHeight)
        // The field starts masked with the hide icon, so the icon and the transformation agree
        // before the first tap.
        editText.setCompoundDrawables(editText.compoundDrawables[0], null, hideDrawable, null)
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        DrawableUtil(editText, object : DrawableUtil.OnDrawableListener {
            override fun onLeft(v: View?, left: Drawable?) {}
            override fun onRight(v: View?, right: Drawable?) {
                // Only the shared HideReturnsTransformationMethod instance counts as visible. Any
                // other method, including the starting password one, is treated as hidden, so a
                // tap reveals the text.
                if (editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, hideDrawable, null)
                } else {
                    editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    editText.setCompoundDrawables(editText.compoundDrawables[0], null, showDrawable, null)
                }
                // Puts the cursor back at the end of the text after each toggle.
                editText.setSelection(editText.text.length)
            }
        })
    }
}
