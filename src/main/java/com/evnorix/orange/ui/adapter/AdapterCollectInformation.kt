/*
 * Lists collected news items and has two modes. In normal mode, tapping a row opens
 * InformationWebA with the item's id. In edit mode, a selector icon appears and tapping toggles
 * the bean's isSelect flag. setMode switches the mode and redraws all rows. getAllIds and
 * getSelectedIds join record_id values into comma-separated strings.
 */
package com.evnorix.orange.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.evnorix.orange.R
import com.evnorix.orange.bean.HomeBean
import com.evnorix.orange.ui.page01.InformationWebA
import com.evnorix.orange.utils.GlideUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * description ： 资料收藏列表
 */
class AdapterCollectInformation(
    val baseContext: Activity,
    private val layoutId: Int = R.layout.item_collect_information,
    private val mData: List<HomeBean.NewsDataBean.DataBeanXXX>
) :
    CommonAdapter<HomeBean.NewsDataBean.DataBeanXXX>(baseContext, layoutId, mData) {
    /**
     * Starts false, so selector icons stay hidden until setMode(true).
     */
    private var editMode = false
    override fun convert(holder: ViewHolder?, t: HomeBean.NewsDataBean.DataBeanXXX?, position: Int) {
        val selectView = holder?.getView<ImageView>(R.id.iv_select)
        // The selection image follows isSelect even while the icon is hidden, so entering edit
        // mode shows earlier choices at once.
        if (t!!.isSelect)
            selectView?.setBackgroundResource(R.drawable.img_selected)
        else
            selectView?.setBackgroundResource(R.drawable.img_select)

        if (editMode)
            selectView?.visibility = View.VISIBLE
        else
            selectView?.visibility = View.GONE

        GlideUtils.showImg(
            baseContext,
            holder?.getView<ImageView>(R.id.iv_information),
            t.logo,
            "120*75"
        )
        holder?.setText(R.id.tv_information_title, t.title)
        holder?.setText(R.id.tv_information_time, t.create_time_string)
        holder?.setText(R.id.tv_information_msg, t.comment_num_string.toString())
        holder?.setText(R.id.tv_information_browse, t.visited_num_string)
        holder?.itemView?.setOnClickListener {
            if (editMode) {
                t.isSelect = !t.isSelect
                // Only this row rebinds. The selection persists on the bean, so the id getters see
                // it.
                notifyItemChanged(position)
            } else
                InformationWebA.enterThis(baseContext, t!!.id)
        }
    }

    /**
     * The default is false, so setMode() leaves edit mode. A full refresh shows or hides the
     * selector on every row.
     */
    fun setMode(edit: Boolean = false) {
        this.editMode = edit
        notifyDataSetChanged()
    }

    /**
     * Appends each record_id followed by a comma, then drops the last comma. For record_ids 5 and
     * 8 this gives "5,8,", which becomes "5,8". An empty list yields "".
     */
    fun getAllIds(): String {
        val collectIds = StringBuilder()
        for (i in mData.indices) {
            collectIds.append(mData[i].record_id).append(",")//收藏的id是record_id
        }
        if (collectIds.length > 1)
            collectIds.deleteCharAt(collectIds.length - 1)
        return collectIds.toString()
    }
    /**
     * Same joining as getAllIds, limited to items whose isSelect is true. It returns "" when
     * nothing is selected, for example after leaving edit mode without taps.
     */
    fun getSelectedIds(): String {
        val collectIds = StringBuilder()
        for (i in mData.indices) {
            if (mData[i].isSelect)
                collectIds.append(mData[i].record_id).append(",")//收藏的id是record_id
        }
        if (collectIds.length > 1)
            collectIds.deleteCharAt(collectIds.length - 1)
        return collectIds.toString()
    }
}
