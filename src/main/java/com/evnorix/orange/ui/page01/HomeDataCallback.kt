/*
 * Fills the home screen from a parsed HomeBean response through the three MvpCallBack hooks,
 * writing into the lists, binding and adapters of the HomeFG it is given. onSuccess appends each
 * section's items to the fragment's lists. It then sets which sections are visible and refreshes
 * all six adapters. onFinally ends the loading and pull-to-refresh state and shows a toast when
 * the request did not succeed.
 */
package com.evnorix.orange.ui.page01

import android.view.View
import com.evnorix.orange.bean.HomeBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.callBack.MvpCallBack

/**
 * Keeps the HomeFG for the life of the request, and every callback reaches the fragment's lists,
 * views and adapters through it.
 */
class HomeDataCallback(private val homeFG: HomeFG): MvpCallBack<HomeBean>() {
    /**
     * A null body leaves every list and view as it was, and closing the loading state is left to
     * onFinally.
     */
    override fun onSuccess(obj: HomeBean?, strMsg: String?) {
        if(obj!= null){

            // The lists are filled on the UI thread, where the adapters and views that read them
            // live.
            homeFG.baseContext.runOnUiThread {
                //Banner banner_2
                homeFG.mBannerData.addAll(obj.banner_2_data)
                // The banner goes back to its first page and the indicator is added once
                // mBannerData already holds the new entries.
                homeFG.binding.bannerTop.setCurrentItem(0)
                homeFG.addBannerIndicator()
                homeFG.mNavData.addAll(obj.nav_data)
                homeFG.mLiveData.addAll(obj.live_data.data)
                homeFG.mStarData.addAll(obj.expert_data.data)
                // Banners and lesson lists are merged into one lesson list
                for (i in 0..<obj.banner_3_data.size) {
                   // Each banner is copied field by field (id, type, logo, title and the three
                   // redirect values) into a LessonListBean, so it can sit in mLessonData and be
                   // drawn by mLessonAdapter.
                   homeFG.mLessonData.add(LessonListBean(
                       obj.banner_3_data[i].id,obj.banner_3_data[i].type,
                       obj.banner_3_data[i].logo,obj.banner_3_data[i].title,
                       obj.banner_3_data[i].redirect_type,
                       obj.banner_3_data[i].redirect_url,
                       obj.banner_3_data[i].redirect_id,
                   ))
                }
                // The order in mLessonData is banner_3, VIP lessons, banner_4, type-1 lessons,
                // banner_5, type-2 lessons, banner_6. For example, one banner per group and two
                // lessons per list give ten items, with banners at positions 0, 3, 6 and 9.
                homeFG.mLessonData.addAll(obj.lesson_vip_data.data)
                for (i in 0..<obj.banner_4_data.size) {
                    homeFG.mLessonData.add(LessonListBean(
                        obj.banner_4_data[i].id,obj.banner_4_data[i].type,
                        obj.banner_4_data[i].logo,obj.banner_4_data[i].title,
                        obj.banner_4_data[i].redirect_type,
                        obj.banner_4_data[i].redirect_url,
                        obj.banner_4_data[i].redirect_id,
                    ))
                }
                homeFG.mLessonData.addAll(obj.lesson_type_1_data.data)
                for (i in 0..<obj.banner_5_data.size) {
                    homeFG.mLessonData.add(LessonListBean(
                        obj.banner_5_data[i].id,obj.banner_5_data[i].type,
                        obj.banner_5_data[i].logo,obj.banner_5_data[i].title,
                        obj.banner_5_data[i].redirect_type,
                        obj.banner_5_data[i].redirect_url,
                        obj.banner_5_data[i].redirect_id,
                    ))
                }
                homeFG.mLessonData.addAll(obj.lesson_type_2_data.data)
                for (i in 0..<obj.banner_6_data.size) {
                    homeFG.mLessonData.add(LessonListBean(
                        obj.banner_6_data[i].id,obj.banner_6_data[i].type,
                        obj.banner_6_data[i].logo,obj.banner_6_data[i].title,
                        obj.banner_6_data[i].redirect_type,
                        obj.banner_6_data[i].redirect_url,
                        obj.banner_6_data[i].redirect_id,
                    ))
                }
                //资讯
                homeFG.mInformationData.addAll(obj.news_data.data)

                // Visibility and adapter refreshes run after all lists are filled, so each section
                // sees its final size.
                // A section with no items is hidden, and shown again when it has some.
                if(homeFG.mNavData.isNullOrEmpty()){
                    homeFG.binding.rvNav.visibility = View.GONE
                }else{
                    homeFG.binding.rvNav.visibility = View.VISIBLE
                }
                if(homeFG.mLiveData.isNullOrEmpty()){
                    homeFG.binding.liveContainer.visibility = View.GONE
                }else{
                    homeFG.binding.liveContainer.visibility = View.VISIBLE
                }

                if(homeFG.mStarData.isNullOrEmpty()){
                    homeFG.binding.starContainer.visibility = View.GONE
                }else{
                    homeFG.binding.starContainer.visibility = View.VISIBLE
                }
                // This container reads the merged list, so it stays visible when only banners
                // arrived and no lessons did.
                if(homeFG.mLessonData.isNullOrEmpty()){
                    homeFG.binding.recomContainer.visibility = View.GONE
                }else{
                    homeFG.binding.recomContainer.visibility = View.VISIBLE
                }

                if(homeFG.mInformationData.isNullOrEmpty()){
                    homeFG.binding.informationContainer.visibility = View.GONE
                }else{
                    homeFG.binding.informationContainer.visibility = View.VISIBLE
                }
                // Each adapter is told its whole data set changed, because items were appended
                // without any per-range notifications.
                homeFG.mBannerAdapter.notifyDataSetChanged()
                homeFG.mNavAdapter.notifyDataSetChanged()
                homeFG.mLiveAdapter.notifyDataSetChanged()
                homeFG.mStarAdapter.notifyDataSetChanged()
                homeFG.mLessonAdapter.notifyDataSetChanged()
                homeFG.mInformationAdapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * Left empty: the toast for a failed request comes from onFinally, using its result text.
     */
    override fun onFailure(code: String?, fail: String?) {
    }

    override fun onFinally(isSuccess: Boolean, result: String?) {
        homeFG.hide_Loading()
        // The refresh control gets the same success flag, so it ends in the state that matches the
        // outcome of the load.
        homeFG.binding.refresh.finishRefresh(isSuccess)
        if(!isSuccess) homeFG.showToast(result)
    }
}
