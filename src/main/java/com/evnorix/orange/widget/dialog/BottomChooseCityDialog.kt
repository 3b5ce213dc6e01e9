/*
 * Shows a bottom dialog with two linked wheels. The left wheel lists the label of each top-level
 * entry in the AddressBean data, and the right wheel lists the labels of the selected entry's
 * children. initDialog fills both wheels, starting from the first entry, and registers the dialog
 * as the left wheel's change listener. onChanged then rebuilds the right wheel whenever the left
 * one moves. Pressing the confirm text reads both wheel positions, reports them to the listener
 * and dismisses the dialog.
 */
package com.evnorix.orange.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter
import com.evnorix.orange.R
import com.evnorix.orange.bean.AddressBean

/**
 * 城市选择对话框（左侧省份，右侧城市）
 */
class BottomChooseCityDialog(
    val baseContext: Context,
    val cityBean: AddressBean
) : BaseBottomDialog(baseContext), OnWheelChangedListener {
    
    /**
     * May stay null, in which case confirming only dismisses the dialog without reporting
     * anything.
     */
    var listener: onResultListener? = null
    /**
     * Backs the loop2 adapter and is replaced with a fresh list, not cleared, whenever the left
     * wheel changes.
     */
    private var rightData: MutableList<String> = ArrayList()

    override fun layoutId(): Int = R.layout.dialog_choose

    override fun initDialog() {
        super.initDialog()
        findViewById<TextView>(R.id.tv_title).text = "选择所在城市"
        // The shared layout has five wheels, so loop3 to loop5 are hidden to leave only loop1 and
        // loop2.
        findViewById<WheelView>(R.id.loop3).visibility = View.GONE
        findViewById<WheelView>(R.id.loop4).visibility = View.GONE
        findViewById<WheelView>(R.id.loop5).visibility = View.GONE
        
        var list: MutableList<String> = ArrayList()
        for (i in this.cityBean.data.indices) {
            list.add(this.cityBean.data[i].label)
        }
        
        rightData = ArrayList()
        // Seeds the right wheel from entry 0 to match loop1's starting position. If cityBean.data
        // is empty, data[0] throws here.
        for (i in this.cityBean.data[0].children.indices) {
            rightData.add(this.cityBean.data[0].children[i].label)
        }
        
        var mLeftAdapter: ArrayWheelAdapter<String> =
            ArrayWheelAdapter(baseContext, list)
        mLeftAdapter.setItemResource(R.layout.default_item_city)
        mLeftAdapter.setItemTextResource(R.id.default_item_city_name_tv)
        findViewById<WheelView>(R.id.loop1).setViewAdapter(mLeftAdapter)
        
        var mRightAdapter: ArrayWheelAdapter<String> =
            ArrayWheelAdapter(baseContext, rightData)
        mRightAdapter.setItemResource(R.layout.default_item_city)
        mRightAdapter.setItemTextResource(R.id.default_item_city_name_tv)
        findViewById<WheelView>(R.id.loop2).setViewAdapter(mRightAdapter)
        
        // Only loop1 is watched, because loop2's position is read only when the user confirms.
        findViewById<WheelView>(R.id.loop1).addChangingListener(this)
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Province receives the entry's value rather than its label, city receives the child's
            // label, and district is always empty. For example, with loop1 at 2 and loop2 at 0,
            // the call is result(data[2].value, data[2].children[0].label, "").
            listener?.result(
                cityBean.data[findViewById<WheelView>(R.id.loop1).currentItem].value,
                cityBean.data[findViewById<WheelView>(R.id.loop1).currentItem].children[findViewById<WheelView>(R.id.loop2).currentItem].label, ""
            )
            dismiss()
        }
    }

    /**
     * Does the same as assigning the listener property directly, and passing null removes the
     * listener.
     */
    fun setOnResultListener(listener: onResultListener?) {
        this.listener = listener
    }

    /**
     * Each province change builds a new city list and adapter from that province's children and
     * moves the city wheel back to its first city, so the city index fits the new list.
     * Changes on loop2 need no action, since its position is read only on confirm.
     */
    override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
        if (findViewById<WheelView>(R.id.loop1) == wheel) {
            rightData = ArrayList()
            for (i in this.cityBean
                .data[findViewById<WheelView>(R.id.loop1).currentItem].children.indices) {
                rightData.add(
                    this.cityBean
                        .data[findViewById<WheelView>(R.id.loop1).currentItem].children[i].label
                )
            }
            var mRightAdapter: ArrayWheelAdapter<String> =
                ArrayWheelAdapter(baseContext, rightData)
            mRightAdapter.setItemResource(R.layout.default_item_city)
            mRightAdapter.setItemTextResource(R.id.default_item_city_name_tv)
            findViewById<WheelView>(R.id.loop2).setViewAdapter(mRightAdapter)
            findViewById<WheelView>(R.id.loop2).currentItem = 0
        } else if (findViewById<WheelView>(R.id.loop2) == wheel) {
        }
    }
    
    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setOnResultListener.
     */
    fun interface onResultListener {
        fun result(province: String, city: String, district: String)
    }
}
