package com.evnorix.orange.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.orange.R
import com.evnorix.orange.bean.CommonTestBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 选择支付方式
 */
class AdapterPayWay(val baseContext: Activity, typeDatas: MutableList<CommonTestBean> = ArrayList<CommonTestBean>()) : CommonAdapter<CommonTestBean>(baseContext, R.layout.item_payway, typeDatas) {


    /**
     * Index of the selected row, learned while binding rows whose select flag is set and read
     * again from the data on a tap; starts at 0 before any row is bound.
     */
    private var currentIndex = 0

    private var showBind = true

    fun setShowBindState(show: Boolean) {
        showBind = show
    }

    override fun convert(holder: ViewHolder?, t: CommonTestBean?, position: Int) {

        holder?.getView<ImageView>(R.id.iv_icon)?.setImageResource(t!!.logo)

        holder?.setText(R.id.tv_title, t!!.title)
        if (t!!.select) {
            // Binding sets the index from the data, so a selected item far down the list only
            // updates it once that row is bound.
            currentIndex = position
            holder?.setImageResource(R.id.iv_select, R.drawable.img_pay_check)
        } else {
            holder?.setImageResource(R.id.iv_select, R.drawable.img_pay_normal)
        }

        // The divider is hidden under the last row only.
        holder?.setVisible(R.id.v_line, position != datas.size - 1)

        val tvInfo = holder?.getView<TextView>(R.id.tv_info)
        tvInfo?.text = t.content
        tvInfo?.visibility = if (t.content.isNullOrBlank()) View.GONE else View.VISIBLE

        holder?.setOnClickListener(R.id.ll_with_type, object : View.OnClickListener {
            override fun onClick(v: View) {

                // The selected row is read from the data, as it may not have been bound yet; -1
                // when no row is selected.
                currentIndex = datas.indexOfFirst { it.select }
                // Tapping the row already selected does nothing and skips a full refresh.
                if (currentIndex == position) {
                    return
                }

                // Clearing the old flag before setting the new one keeps exactly one item
                // selected; with no row selected there is nothing to clear.
                if (currentIndex != -1) datas[currentIndex].select = false
                datas[position].select = true

                currentIndex = position
                notifyDataSetChanged()
            }
        })


    }

    fun getSelectedIndex(): Int {
        return currentIndex
    }

}
