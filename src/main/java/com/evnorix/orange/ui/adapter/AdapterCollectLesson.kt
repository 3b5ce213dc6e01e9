/*
 * Shows the user's collected lessons and lets them pick some for removal. setMode switches between
 * browse and edit mode and redraws every row. In edit mode a row tap flips isSelect on its
 * LessonListBean in mData and redraws that row; in browse mode it opens the lesson through
 * WUtils.judgeLessonType. getAllIds and getSelectedIds read the same mData and join record_id
 * values with commas, so the selection made by tapping is what getSelectedIds returns.
 */
package com.evnorix.orange.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.R
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * mData is read by both id getters and holds the isSelect flags that row taps flip.
 */
class AdapterCollectLesson(
        val baseContext: Activity
        , private val layoutId: Int = R.layout.item_collect_lesson
        , private val mData: MutableList<LessonListBean>
) : CommonAdapter<LessonListBean>(baseContext, layoutId, mData) {
    /**
     * editMode starts false and decides two things: whether the checkbox is visible and what a row
     * tap does.
     */
    private var editMode = false
    /**
     * Calling setMode with no argument leaves edit mode. notifyDataSetChanged rebinds all rows so
     * every checkbox shows or hides at once; isSelect flags are not cleared.
     */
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
        // Drops the trailing comma, so ids 12 and 15 give "12,15". An empty mData returns an empty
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
        // Uses the same joining as getAllIds but skips rows whose isSelect is false; with nothing
        // selected the result is an empty string.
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
            t: LessonListBean?,
            position: Int
    ) {
        // Rows are never recycled.
        holder?.setIsRecyclable(false);

        val ivSelect = holder?.getView<ImageView>(R.id.iv_select)
        // t is forced non-null here and throws if null. The checkbox image follows isSelect in
        // both modes, but the checkbox is only visible in edit mode.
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

        val rvLabel = holder?.getView<RecyclerView>(R.id.rv_label)
        // The label adapter is built at each bind with this item's labels; a null or empty
        // label_list gives an empty list.
        rvLabel?.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        rvLabel?.adapter = AdapterHomeLessonLabel(baseContext, if (t.label_list != null && !t.label_list.isEmpty()) t.label_list else arrayListOf())
        //封面
        GlideUtils.showImg(baseContext, holder?.getView<ImageView>(R.id.cover), t.index_logo, "85*110")
        //标题
        holder?.setText(R.id.tv_lesson_title, t.title)
        //老师名字
        holder?.setText(R.id.tv_lesson_teacher, t.expert_title)
        //老师简介
        holder?.setText(R.id.tv_lesson_desc, t.expert_description)
        //观看人数
        holder?.setText(R.id.tv_browse, t.visited_num_string)

        // The try tag and VIP icon show only when the field is exactly "1"; putting the literal on
        // the left means a null field just fails the match.
        holder?.getView<TextView>(R.id.tv_try)?.visibility = if ("1" == t.is_have_free) View.VISIBLE else View.GONE
        holder?.getView<ImageView>(R.id.vip_icon)?.visibility = if ("1" == t.is_member_free) View.VISIBLE else View.GONE

        val tvTag = holder?.getView<TextView>(R.id.tv_lesson_type)
        // Types "1", "2" and "3" each show the tag with their own text. Any other value, null
        // included, hides the tag and clears its text.
        when (t?.type) {
            "1" -> {
                tvTag?.visibility = View.VISIBLE
                tvTag?.text = "免费课"
            }
            "2" -> {
                tvTag?.visibility = View.VISIBLE
                tvTag?.text = "精品课"
            }
            "3" -> {
                tvTag?.visibility = View.VISIBLE
                tvTag?.text = "订阅课"
            }
            else -> {
                tvTag?.visibility = View.GONE
                tvTag?.text = ""
            }
        }
        // The listener captures this bind's t and position. In edit mode the flip is written into
        // the bean in mData, and notifyItemChanged rebinds only this row; otherwise the bean's id,
        // type and lesson_type are passed on to open the lesson.
        holder?.itemView?.setOnClickListener {
            if (editMode) {
                t.isSelect = !t.isSelect
                notifyItemChanged(position)
            } else {
                LogUtil.d("跳转课程详情" + t.toString())
                WUtils.judgeLessonType(baseContext, t.id, t.type, t.lesson_type)
            }
        }
    }
}
