/*
 * Edits a single line of text and hands it back to the caller. enterThis starts the screen for a
 * result with request code 103, passing a title, the starting text and a type. The type picks the
 * field's length limit and is returned with the text under the "result" and "type" extras.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA

class EditSingLineA : BaseA() {

    private val inputTitle by lazy { intent.getStringExtra("title")!! }
    /**
     * Defaults to 0 when absent, which selects the name-length limit.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    companion object {
        fun enterThis(context: Activity, title: String, inputText: String, type: Int) {
            val intent = Intent(context, EditSingLineA::class.java)
            intent.putExtra("title", title)
            intent.putExtra("inputText", inputText)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, 103)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_single)
        val intent = getIntent()
        if (intent != null) {
            findViewById<EditText>(R.id.et_nickname).setText(intent!!.getStringExtra("inputText"))
            // Places the cursor after the prefilled text.
            findViewById<EditText>(R.id.et_nickname).setSelection(findViewById<EditText>(R.id.et_nickname).text.length)
        }
        initTitle("修改$inputTitle")
        findViewById<EditText>(R.id.et_nickname).hint = "请输入$inputTitle"
        // Type 0 uses the nameslength integer resource; any other type uses titleLength.
        if (type == 0) {
            findViewById<EditText>(R.id.et_nickname).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(resources.getInteger(R.integer.nameslength)))
        } else {
            findViewById<EditText>(R.id.et_nickname).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(resources.getInteger(R.integer.titleLength)))
        }
        findViewById<TextView>(R.id.tv_title).text = inputTitle
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tv_save -> {
                val data = findViewById<EditText>(R.id.et_nickname).text.toString()
                // Only an empty string is refused; text made only of spaces still passes.
                if (data.isEmpty()) {
                    showToast("请输入$inputTitle")
                    return
                }
                editInfo(data)
            }
        }
    }

    private fun editInfo(data: String) {
        val intent = getIntent()
        // Reuses the launching intent, so its title and inputText extras also reach the caller
        // along with result and type.
        intent.putExtra("result", data)
        intent.putExtra("type", type)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
