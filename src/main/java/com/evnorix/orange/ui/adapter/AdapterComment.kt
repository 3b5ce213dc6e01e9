/*
 * Binds one comment row per CommentBean.DataBeanXX for InformationWebA, including the nested
 * replies in each item's data.data list. When userId matches the comment's user_id the row shows a
 * delete button; for other users it shows a reply button unless showComment is false. Reply opens
 * BottomCommentDialog, and delete confirms through SimpleDialog before calling
 * myContext.deleteComment; both first require MyApp.loginValid() to pass. Nested replies use an
 * AdapterCommentChild that is created on a view's first bind and refilled with setNewData on later
 * binds.
 */
package com.evnorix.orange.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.bean.CommentBean
import com.evnorix.orange.callBack.OnItemClickCallback
import com.evnorix.orange.ui.page01.InformationWebA
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.widget.dialog.BottomCommentDialog
import com.evnorix.orange.widget.dialog.SimpleDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * When showComment is false, both the reply button and the nested replies stay hidden for every
 * row.
 */
class AdapterComment(val myContext: InformationWebA, val mData: List<CommentBean.DataBeanXX>,
                     val userId: String, val showComment: Boolean = true) : CommonAdapter<CommentBean.DataBeanXX>(myContext, R.layout.item_comment, mData) {
    //点击回调
    private var mListener: OnItemClickCallback? = null

    //设置点击事件的方法
    fun setOnItemClickListener(listener: OnItemClickCallback) {
        this.mListener = listener
    }

    override fun convert(
            holder: ViewHolder?,
            t: CommentBean.DataBeanXX?,
            position: Int
    ) {
        /** 头像 **/
        GlideUtils.showImgHead(myContext, holder?.getView<ImageView>(R.id.iv_head), t?.user_logo)
        holder?.setText(R.id.tv_name, t?.user_nickname)
        holder?.setText(R.id.tv_content, t?.content)
        holder?.setText(R.id.tv_time, t?.create_time)
        val delete = holder?.getView<TextView>(R.id.tv_delete)
        val comment = holder?.getView<TextView>(R.id.tv_comment)
        if (userId == t?.user_id) {
            //评论的用户id与我的用户id一致就显示删除
            comment?.visibility = View.GONE
            delete?.visibility = View.VISIBLE
        } else {
            // For other users' comments, showComment alone decides whether the reply button
            // appears.
            if (showComment) {
                comment?.visibility = View.VISIBLE
            } else {
                comment?.visibility = View.GONE
            }
            delete?.visibility = View.GONE
        }
        comment?.setOnClickListener {
            // The reply dialog gets the comment's source_id and id, so a reply is tied to this
            // comment.
            if (MyApp.loginValid()) {
                BottomCommentDialog(myContext, t?.source_id, t?.id).show()
            }
        }
        val subComment = holder?.getView<RecyclerView>(R.id.comment_list)
        // A reused row already has a child adapter, so it is refilled rather than replaced, and
        // the layout manager is set only once.
        if (subComment?.adapter == null) {
            subComment?.layoutManager = LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false)
            subComment?.adapter = AdapterCommentChild(myContext, t?.data?.data, t)
        } else {
            if (subComment.adapter is AdapterCommentChild) {
                (subComment.adapter as AdapterCommentChild).setNewData(t?.data?.data, t)
            }
        }
        // t is forced non-null here. The sub-list is visible only when data and data.data are
        // non-null and the list is non-empty, and even then only if showComment is true; two
        // replies with showComment false stay hidden.
        subComment?.visibility = if (t!!.data != null && t.data.data != null && t.data!!.data!!.isNotEmpty()) View.VISIBLE else View.GONE
        if (subComment?.visibility == View.VISIBLE) {
            if (showComment) {
                subComment.visibility = View.VISIBLE
            } else {
                subComment.visibility = View.GONE
            }
        } else {
            subComment?.visibility = View.GONE
        }

        // The handler captures this row's t. Nothing is deleted until onYesClick runs, which
        // passes the comment id to the host activity's deleteComment.
        delete?.setOnClickListener {
            if (MyApp.loginValid()) {
                var dialog = SimpleDialog(myContext, "确认删除?")
                dialog.setResultListener(object : SimpleDialog.resultListener {
                    override fun onYesClick() {
                        myContext.deleteComment(t!!.id)
                    }

                })
                dialog.show()
            }
        }
    }
}
