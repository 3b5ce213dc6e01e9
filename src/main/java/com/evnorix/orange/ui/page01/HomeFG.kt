/*
 * Shows the home page: a banner with a dot indicator, a navigation grid, and live, star, lesson
 * and news lists, each a RecyclerView whose adapter wraps one of the six mutable lists held here.
 * onCreateView inflates the binding, initView wires layouts, adapters, banner listeners and
 * pull-to-refresh, and initListener opens the search and list pages. Loading starts in lazyLoad
 * and runs again on each pull. getData empties every list, notifies every adapter and requests the
 * home data with a callback bound to this fragment. addBannerIndicator builds one dot per banner,
 * and onPageSelected keeps the selected dot equal to the banner position.
 */
package com.evnorix.orange.ui.page01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.BannerBean
import com.evnorix.orange.bean.HomeBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.bean.LiveListBean
import com.evnorix.orange.databinding.FragmentHomeBinding
import com.evnorix.orange.databinding.ItemBannerIndicatorBinding
import com.evnorix.orange.ui.adapter.AdapterHomeBanner
import com.evnorix.orange.ui.adapter.AdapterHomeNav
import com.evnorix.orange.ui.adapter.AdapterHomeStar
import com.evnorix.orange.ui.adapter.AdapterLesson
import com.evnorix.orange.ui.adapter.AdapterMainInformation
import com.evnorix.orange.ui.adapter.AdapterMainLive
import com.evnorix.orange.ui.page01.live.LiveListA
import com.evnorix.orange.ui.page01.search.SearchHistoryA
import com.evnorix.orange.ui.page01.star.StarListA
import com.evnorix.orange.utils.WUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

/**
 * 首页。列表和适配器是公开的，由 HomeDataCallback 填充和刷新。
 */
class HomeFG : BaseFg() {

    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    val mBannerData = mutableListOf<BannerBean>()
    val mNavData = mutableListOf<HomeBean.NavDataBean>()
    val mLiveData = mutableListOf<LiveListBean>()
    val mStarData = mutableListOf<HomeBean.ExpertDataBean.DataBeanX>()
    // 课程与插入的 banner 图混在一起，AdapterLesson 按 redirect_type 区分
    val mLessonData = mutableListOf<LessonListBean>()
    val mInformationData = mutableListOf<HomeBean.NewsDataBean.DataBeanXXX>()

    /**
     * Each adapter is built on first access and wraps the same list object as its field, so
     * clearing or filling that list and calling notify is enough to update it.
     */
    val mBannerAdapter by lazy { AdapterHomeBanner(baseContext, mBannerData) }
    val mNavAdapter by lazy { AdapterHomeNav(baseContext, mData = mNavData) }
    val mLiveAdapter by lazy { AdapterMainLive(baseContext, mLiveData) }
    val mStarAdapter by lazy { AdapterHomeStar(baseContext, mData = mStarData) }
    val mLessonAdapter by lazy { AdapterLesson(baseContext, mLessonData) }
    val mInformationAdapter by lazy { AdapterMainInformation(baseContext, mData = mInformationData) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.titleBar).statusBarDarkFont(true).init()

        // 与 AdapterHomeBanner 的图片同宽同比例（355:142）
        binding.containerBanner.layoutParams.height =
            (WUtils.getScreenWidth(baseContext) - WUtils.dp2px(baseContext, 20f)) * 142 / 355
        // 不用无限循环：数据由 HomeDataCallback 追加后只 notify，位置 0 就是第一张
        binding.bannerTop.setAdapter(mBannerAdapter, false)
        // Registers the banner as an observer of this fragment's lifecycle.
        binding.bannerTop.addBannerLifecycleObserver(this)
        binding.bannerTop.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Dot index matches banner position because looping is off; e.g. with three dots
                // and position 1, only the second dot is selected.
                for (i in 0 until binding.indicator.childCount) {
                    binding.indicator.getChildAt(i).isSelected = i == position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The clicked item may be null, so each redirect field is read with ?. and null is passed
        // on as is.
        binding.bannerTop.setOnBannerListener(OnBannerListener<BannerBean> { data, _ ->
            WUtils.judgeBannerJump(baseContext, data?.redirect_type, data?.redirect_id, data?.redirect_url)
        })

        // Five columns; e.g. eight nav entries fill one row of five and a second row of three.
        binding.rvNav.layoutManager = GridLayoutManager(baseContext, 5)
        binding.rvNav.adapter = mNavAdapter
        binding.rvLive.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.rvLive.adapter = mLiveAdapter
        // The star list scrolls sideways; the other lists scroll vertically.
        binding.rvStar.layoutManager = LinearLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
        binding.rvStar.adapter = mStarAdapter
        binding.rvRecomVip.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.rvRecomVip.adapter = mLessonAdapter
        binding.rvInformation.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        binding.rvInformation.adapter = mInformationAdapter

        // Only pull-to-refresh is enabled, and each pull reloads the whole page through getData.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener {
            getData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Repeats the bar setup from initView each time the fragment is shown again after
            // being hidden.
            ImmersionBar.with(this).titleBar(binding.titleBar).statusBarDarkFont(true).init()
        }
    }

    override fun initListener() {
        binding.tvSearch.setOnClickListener { SearchHistoryA.enterThis(baseContext) }
        binding.tvLiveCheck.setOnClickListener { LiveListA.enterThis(baseContext) }
        binding.tvStarCheck.setOnClickListener { StarListA.enterThis(baseContext) }
        binding.tvInformationCheck.setOnClickListener { InformationA.enterThis(baseContext) }
    }

    override fun lazyLoad() {
        // show_Loading runs only on this first load; pull-to-refresh goes straight to getData.
        show_Loading()
        getData()
    }

    /**
     * HomeDataCallback 只追加数据，所以请求前先清空各列表
     */
    override fun getData(isLoad: Boolean) {
        mBannerData.clear()
        mNavData.clear()
        mLiveData.clear()
        mStarData.clear()
        mLessonData.clear()
        mInformationData.clear()
        // Notifying right after clearing stops each RecyclerView from showing rows whose data is
        // already gone while the request runs.
        mBannerAdapter.notifyDataSetChanged()
        mNavAdapter.notifyDataSetChanged()
        mLiveAdapter.notifyDataSetChanged()
        mStarAdapter.notifyDataSetChanged()
        mLessonAdapter.notifyDataSetChanged()
        mInformationAdapter.notifyDataSetChanged()
        // The callback receives this fragment so it can reach the public lists and adapters.
        LessonRequest().getHome(HomeDataCallback(this))
    }

    /**
     * 按 banner 数量重建圆点，在主线程执行
     */
    fun addBannerIndicator() {
        baseContext.runOnUiThread {
            binding.indicator.removeAllViews()
            // An empty banner list hides the whole banner container instead of showing an empty
            // strip.
            binding.containerBanner.visibility = if (mBannerData.isEmpty()) View.GONE else View.VISIBLE
            for (i in 0 until mBannerData.size) {
                val dot = ItemBannerIndicatorBinding.inflate(LayoutInflater.from(baseContext), binding.indicator, false)
                // The first dot starts selected to match banner position 0; e.g. three banners
                // give three dots with only the first lit.
                dot.ivIndicator.isSelected = i == 0
                binding.indicator.addView(dot.root)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeFG()
    }
}
