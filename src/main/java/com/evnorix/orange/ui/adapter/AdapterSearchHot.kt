/*
 * Builds each hot-search tag in code with the same styling as the history tags: 5dp by 15dp
 * padding converted to pixels, a grey rounded background and grey 12sp text. Here the text comes
 * from the bean's title.
 */
package com.evnorix.orange.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.evnorix.orange.R
import com.evnorix.orange.bean.HotSearchBean
import com.evnorix.orange.utils.WUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 热门搜索适配器
 */
class AdapterSearchHot(val baseContext: Context, datas: MutableList<HotSearchBean.DataBean>) :
    TagAdapter<HotSearchBean.DataBean>(datas) {


    override fun getView(parent: FlowLayout?, position: Int, t: HotSearchBean.DataBean?): View {
        val mTv= TextView(baseContext)
        var verticalPadding= WUtils.dp2px(baseContext,5f)
        var horizontalPadding= WUtils.dp2px(baseContext,15f)
        mTv.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding)
        mTv.setBackgroundResource(R.drawable.solid_grey_e2_r15)
        mTv.setTextColor(baseContext.resources.getColor(R.color.textColor666))
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
        // A null bean leaves the tag with empty text.
        mTv.text=t?.title
        return mTv
    }
}
