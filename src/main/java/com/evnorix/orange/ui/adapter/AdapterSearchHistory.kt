/*
 * Builds each search-history tag in code, without inflating a layout. The TextView gets 5dp
 * vertical and 15dp horizontal padding converted to pixels, a grey rounded background, grey 12sp
 * text and the bean's content.
 */
package com.evnorix.orange.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.evnorix.orange.R
import com.evnorix.orange.bean.SearchHistoryBean
import com.evnorix.orange.utils.WUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 历史搜索适配器
 */
class AdapterSearchHistory(val baseContext: Context, datas: MutableList<SearchHistoryBean.DataBean>) :
    TagAdapter<SearchHistoryBean.DataBean>(datas) {


    override fun getView(parent: FlowLayout?, position: Int, t: SearchHistoryBean.DataBean?): View {
        val mTv= TextView(baseContext)
        // setPadding takes pixels, so the dp values go through WUtils.dp2px first.
        var verticalPadding= WUtils.dp2px(baseContext,5f)
        var horizontalPadding= WUtils.dp2px(baseContext,15f)
        mTv.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding)
        mTv.setBackgroundResource(R.drawable.solid_grey_e2_r15)
        mTv.setTextColor(baseContext.resources.getColor(R.color.textColor666))
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
        // A null bean gives null text, which TextView shows as an empty string.
        mTv.text=t?.content
        return mTv
    }
}
