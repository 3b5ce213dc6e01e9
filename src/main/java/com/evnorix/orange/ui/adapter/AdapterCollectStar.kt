/*
 * Shows the user's collected StarBean.DataBean entries with the same browse/edit behaviour as the
 * lesson list. setMode redraws all rows, and getAllIds and getSelectedIds join record_id values
 * from mData with commas. In edit mode a tap flips isSelect on the bean and redraws that row;
 * outside edit mode a tap opens StarDetailA for the entry's id.
 */
package com.evnorix.orange.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.evnorix.orange.R
import com.evnorix.orange.bean.StarBean
import com.evnorix.orange.ui.page01.star.StarDetailA
import com.evnorix.orange.utils.GlideUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AdapterCollectStar(
        val baseContext: Activity
        , private val layoutId: Int = R.layout.item_collect_star
        , private val mData: MutableList<StarBean.DataBean>
) : CommonAdapter<StarBean.DataBean>(baseContext, layoutId, mData) {
    /**
     * Stays false until setMode(true); it controls both checkbox visibility and the tap action.
     */
    private var editMode = false
    fun setMode(edit: Boolean = false) {
        editMode = edit
        notifyDataSetChanged()
    }

    /**
     * 获取全部收藏的RecordId
     */
    fun getAllIds(): String {
        val sb = StringBuilder()
        for (i in mData.indices) {
            sb.append(mData[i].record_id).append(",")
        }
        // Drops the trailing comma, so ids 3, 8 and 21 give "3,8,21". An empty list gives an empty
        // string.
        if (sb.length > 1) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    /**
     * 获取选中的收藏的RecordId
     */
    fun getSelectedIds(): String {
        // Only rows whose isSelect was flipped on by edit-mode taps are included.
        val sb = StringBuilder()
        for (i in mData.indices) {
            if (mData[i].isSelect) {
                sb.append(mData[i].record_id).append(",")
            }
        }
        if (sb.length > 1) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    override fun convert(
            holder: ViewHolder?,
            t: StarBean.DataBean?,
            position: Int
    ) {
        holder?.setText(R.id.tv_name, t?.title)

        GlideUtils.showImg(baseContext, holder?.getView<ImageView>(R.id.iv_star), t?.index_logo, "100*130")

        holder?.setText(R.id.tv_desc, t?.description)

        // Puts both counts into one text view, separated by spaces.
        holder?.setText(R.id.tv_txt4, "${t?.collect_num}收藏TA的人       ${t?.lesson_num}课程")

        val ivSelect = holder?.getView<ImageView>(R.id.iv_select)
        // t is forced non-null from here on. The checkbox image tracks isSelect, while its
        // visibility tracks editMode.
        if (t!!.isSelect) {
            ivSelect?.setBackgroundResource(R.drawable.img_selected)
        } else {
            ivSelect?.setBackgroundResource(R.drawable.img_select)
        }
        if (editMode) {
            ivSelect?.visibility = View.VISIBLE
        } else {
            ivSelect?.visibility = View.GONE
        }
        // Uses the t and position captured at bind time. In edit mode it flips isSelect and
        // rebinds only this row; otherwise it opens the detail page.
        holder?.itemView?.setOnClickListener {
            if (editMode) {
                t.isSelect = !t.isSelect
                notifyItemChanged(position)
            } else {
                StarDetailA.enterThis(baseContext, t.id)
            }
        }
    }
}
