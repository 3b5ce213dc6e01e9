/*
 * Binds one group's lessons and highlights the lesson whose id matches MyApp.playingSource. Each
 * bind recomputes the bean's isPlaying flag from that source. That flag drives the title colour,
 * the play-label colour and its icon. A tap sends the row position and title to the registered
 * callback, then rebinds that row.
 */
package com.evnorix.orange.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.utils.LogUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * description ： //课程详情子列表适配器
 */
class AdapterAudioLessonChild(
    val baseContext: Context,
    var mData: List<LessonDetailBean.MediaListBean.DataBean>
) : CommonAdapter<LessonDetailBean.MediaListBean.DataBean>(
    baseContext, R.layout.item_lesson_child,
    mData
) {

    /**
     * Set through setOnItemClickCallback. While it is null, a tap only logs and rebinds the row.
     */
    private var mListener: OnItemClickCallback? = null

    override fun convert(
        holder: ViewHolder?,
        t: LessonDetailBean.MediaListBean.DataBean?,
        position: Int
    ) {
        holder?.getView<TextView>(R.id.title)?.text = t?.title

        holder?.getView<TextView>(R.id.title)
            ?.setTextColor(baseContext.getColor(R.color.textColor666))
        // isPlaying is rewritten on the bean at every bind. When nothing is playing, the
        // comparison is made against null.
        t?.isPlaying = t?.id == MyApp.playingSource?.id
        holder?.getView<TextView>(R.id.title)
            ?.setTextColor(baseContext.getColor(if (t!!.isPlaying) R.color.main else R.color.textColor666))
        holder?.setText(R.id.time, "时长 ${t?.media_length_string}")
        holder?.getView<TextView>(R.id.free)?.visibility =
            if ("1" == t?.is_free) View.VISIBLE else View.GONE
        holder?.getView<TextView>(R.id.play)?.setTextColor(
            baseContext.getColor(
                if (t!!.isPlaying)
                    R.color.main
                else
                    R.color.textColor666
            )
        )
        val drawable = baseContext.getDrawable(
            if (t!!.isPlaying)
                R.drawable.img_video_playing_small
            else
                R.drawable.img_video_play_list_small
        )
        // setCompoundDrawables draws with the bounds set here, so without this call the icon would
        // not get its intrinsic size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder?.getView<TextView>(R.id.play)?.setCompoundDrawables(drawable, null, null, null)
        holder?.itemView?.setOnClickListener {
            LogUtil.d("触发了child监听")
            if (mListener != null)
                // Sends the position captured at bind time and that item's title.
                // AdapterAudioChooseLesson ignores the title and adds its group position.
                mListener!!.OnItemClickCallbackListener(position, mData[position].title)
            // Only this row rebinds against the current playingSource. Other rows keep their old
            // highlight until they are rebound.
            notifyItemChanged(position)
        }
        // The divider is hidden under the last row only. For three items, position 2 has no line.
        holder?.getView<View>(R.id.line)?.visibility =
            if (position == mData.size - 1) View.GONE else View.VISIBLE
    }


    /**
     * 增加监听，返回被点击的index
     */
    fun setOnItemClickCallback(listener: OnItemClickCallback) {
        LogUtil.d("AdapterLessonChild设置了监听")
        // Keeps a single callback, so a later call replaces the earlier one.
        mListener = listener

    }
}
