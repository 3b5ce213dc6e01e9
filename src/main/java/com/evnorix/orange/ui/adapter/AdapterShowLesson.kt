/*
 * Lists lesson groups, each holding a title and a nested vertical RecyclerView backed by
 * AdapterVideoLessonChild. The show type decides whether group titles appear: "2" hides them, so
 * the children read as one flat list. A child click is passed up to OnGroupCallBack as the child
 * index together with this row's group position. The nested adapter is rebuilt at every bind.
 */
package com.evnorix.orange.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.R
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnGroupCallBack
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.utils.LogUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 展示课程适配器
 */

class AdapterShowLesson(
    baseContext: Activity,
    val mData: List<LessonDetailBean.MediaListBean>,
    val isAudio: Boolean = false,

) :
    CommonAdapter<LessonDetailBean.MediaListBean>(
        baseContext,
        R.layout.item_choose_lesson,
        mData
    ) {
    private var mListener: OnGroupCallBack? = null
    /**
     * Only "2" hides titles; any other value shows them.
     */
    private var showType = "1"    //1 分组显示; 2 平级显示

    /**
     * Every row is rebound so the title visibility follows the new type.
     */
    fun setShowType(show_type: String) {
        showType = show_type
        notifyDataSetChanged()
    }

    val baseContext = baseContext

    fun setOnGroupCallback(listener: OnGroupCallBack) {
        mListener = listener
    }

    override fun convert(holder: ViewHolder, t: LessonDetailBean.MediaListBean?, position: Int) {
        LogUtil.d("课程选集子列表数据" + t?.data)
        // The title id is read from the player library's R class, not the app's.
        var tv_title = holder.getView<TextView>(com.aliyun.player.alivcplayerexpand.R.id.tv_title)
        tv_title.setText(t?.title)
        if ("2".equals(showType)) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
        }

        var rv = holder.getView<RecyclerView>(R.id.rv_lesson)
        // The nested adapter and click listener are made at each bind, so a recycled row bound
        // again gets this group's child data and position.
        rv.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        // The lazy delegate is local, so it is created on first access just below; this happens
        // once per bind. Null group data becomes an empty list.
        val adapterVideoLessonChild by lazy {
            AdapterVideoLessonChild(
                baseContext,
                if (t?.data == null) mutableListOf() else t.data,
                isAudio
            )
        }
        rv.adapter = adapterVideoLessonChild
        adapterVideoLessonChild.setOnItemClickCallback(object : OnItemClickCallback {
            override fun OnItemClickCallbackListener(child: Int, value: String) {
                // The child index comes from the nested adapter, and position is the group row.
                // The third child in the second group reports (2, 1).
                mListener?.onGroupCallBack(child, position)
                LogUtil.d("触发了onGroupCallBack监听" + ",child=" + child + ",group=" + position)
            }
        })
        // Removes any compound drawables from the title.
        tv_title.setCompoundDrawables(null, null, null, null)
        rv.visibility = View.VISIBLE
    }
}
