/*
 * Shows a list of media groups, each row holding a title and a nested vertical list of that
 * group's lessons bound by AdapterAudioLessonChild. Whether a group is expanded is stored in its
 * bean's isSelect flag. Tapping the title flips that flag and redraws every row. When showType is
 * "2", titles are hidden and every nested list stays open. Clicks on a lesson reach the listener
 * set through setOnGroupCallback as a pair: the lesson's index and its group's position.
 */
package com.evnorix.orange.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.OnGroupCallBack
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.utils.LogUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * description ： //音频课和专辑  ---  课程集合和课程子类
 */
class AdapterAudioChooseLesson(
    val baseContext: Context,
    val mData: List<LessonDetailBean.MediaListBean>
) : CommonAdapter<LessonDetailBean.MediaListBean>(
    baseContext, com.evnorix.orange.R.layout.item_choose_lesson,
    mData
) {

    private var mListener: OnGroupCallBack? = null //点击回调
    /**
     * With "2", group titles are hidden and every nested list is shown whatever isSelect holds.
     * With any other value, titles are shown and a list opens only when its group is selected.
     */
    private var showType: String = "1" //数据显示类型
    fun setShowType(show_type: String) {
        showType = show_type
        // A full refresh is needed because the title and list visibility of every bound row depend
        // on showType.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, t: LessonDetailBean.MediaListBean?, position: Int) {
        LogUtil.d("课程选集子列表数据" + t?.data)
        val title =
            holder.getView<TextView>(com.aliyun.player.alivcplayerexpand.R.id.tv_title)
        title.text = t?.title
        if ("2" == showType) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
        }
        val recyclerView =
            holder.getView<RecyclerView>(com.evnorix.orange.R.id.rv_lesson)
        // The child adapter is built at each bind, so a view rebound to another position lists
        // that group's lessons.
        recyclerView.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        val lessonChild by lazy {
            AdapterAudioLessonChild(baseContext, t?.data ?: ArrayList())
        }
        recyclerView.adapter = lessonChild
        lessonChild.setOnItemClickCallback(object : OnItemClickCallback {
            override fun OnItemClickCallbackListener(index: Int, value: String) {
                // With no listener registered, lesson clicks are dropped here and the only visible
                // effect is the child row rebinding.
                if (mListener != null)
                    // Reports the clicked child index together with this bind's group position.
                    mListener!!.onGroupCallBack(index, position)
            }

        })
        // The arrow points down when the group is expanded and right when it is collapsed.
        val drawable = baseContext.resources.getDrawable(
            if (t!!.isSelect)
                com.evnorix.orange.R.drawable.img_expand_down
            else
                com.evnorix.orange.R.drawable.img_expand_right
        )
        // setCompoundDrawables draws with the drawable's own bounds, so without this the arrow
        // would have zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        title.setCompoundDrawables(null, null, drawable, null)
        // A selected group is always open. An unselected group is open only in showType "2", so
        // with showType "1" and isSelect false the list is GONE.
        if (t.isSelect)
            recyclerView.visibility = View.VISIBLE
        else
            if ("2" == showType)
                recyclerView.visibility = View.VISIBLE
            else
                recyclerView.visibility = View.GONE
        title.setOnClickListener {
            // The flag lives on the bean, so the expanded state survives view recycling. The full
            // refresh rebinds every row and rebuilds each nested adapter.
            t.isSelect = !t.isSelect
            notifyDataSetChanged()
        }
    }


    //课程列表子列表
    fun setOnGroupCallback(listener: OnGroupCallBack) {
        // Only one listener is kept, and a later call replaces the earlier one.
        mListener = listener
    }
}
