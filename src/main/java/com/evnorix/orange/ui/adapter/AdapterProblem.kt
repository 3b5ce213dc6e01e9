/*
 * Expandable question list: each row shows a title and, only while the bean's isSelect flag is
 * true, its content, with an arrow drawable that matches the flag. A click flips the flag on the
 * bean itself and updates the views directly, without notifying the adapter. Because the state
 * lives on the bean, a recycled view bound again shows the right state. The last row hides its
 * divider.
 */
package com.evnorix.orange.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.evnorix.orange.R
import com.evnorix.orange.bean.ProblemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AdapterProblem(val baseContext: Context, mData: List<ProblemBean.DataBean>) :
    CommonAdapter<ProblemBean.DataBean>(baseContext, R.layout.item_problem, mData) {
    /**
     * Kept so convert can find the last position and hide its divider.
     */
    val mData=mData

    override fun convert(holder: ViewHolder?, t: ProblemBean.DataBean?, position: Int) {
        val tvTitle=holder?.getView<TextView>(R.id.title)
        val tvContent=holder?.getView<TextView>(R.id.content)
        val line=holder?.getView<View>(R.id.line)
        tvTitle?.text=t?.title
        tvContent?.text=t?.content
        // With 5 items only position 4 hides the line.
        line?.visibility=if (position==mData.size-1) View.GONE else View.VISIBLE
        // The content and arrow follow the item's own flag, so a rebound view shows this item's
        // state.
        tvContent?.visibility=if (t?.isSelect==true) View.VISIBLE else View.GONE
        tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (t?.isSelect==true) R.drawable.img_expand_down else R.drawable.img_expand_right, 0)
        holder?.itemView?.setOnClickListener {
            if (t!=null){
                // The flag is flipped on the bean rather than on the view, so the next bind of
                // this item reads the new state.
                if (t.isSelect){
                    t.isSelect=false
                    tvContent?.visibility=View.GONE
                }else{
                    t.isSelect=true
                    tvContent?.visibility=View.VISIBLE
                }

                var drawable: Drawable
                if (t.isSelect){
                    drawable = baseContext.resources.getDrawable(R.drawable.img_expand_down)
                }else{
                    drawable = baseContext.resources.getDrawable(R.drawable.img_expand_right)
                }
                // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds
                // variant used during binding, so the drawable's minimum size is applied first.
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                tvTitle?.setCompoundDrawables(null, null,drawable , null)
            }
        }
    }
}
