/*
 * Shows the user's orders in four swipeable tabs, each a MyOrderFG whose status argument is "",
 * "1", "2" or "3". onCreate inflates the layout, sets the title and builds the tabs: a
 * CommonNavigator gets its titles and underline from an adapter and is bound to the ViewPager
 * through ViewPagerHelper. A FragmentPagerAdapter serves the pages from the shared fragments list.
 * The pager writes restored instances into that list, and refreshFg walks it to reload every tab.
 * It runs after a delete in a tab or when a started screen returns RESULT_OK.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.databinding.ActivityMyOrderBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.evnorix.orange.R
import com.evnorix.orange.utils.WUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 我的订单
 */
class MyOrderA : BaseA() {
    private lateinit var binding: ActivityMyOrderBinding
    /**
     * Position matches the title at the same index in initTab. Position 0 passes an empty status
     * and positions 1 to 3 pass "1" to "3", which each fragment sends as its list filter.
     */
    private val fragments: MutableList<MyOrderFG> = mutableListOf(
        MyOrderFG().newInstance(""),
        MyOrderFG().newInstance("1"),
        MyOrderFG().newInstance("2"),
        MyOrderFG().newInstance("3")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("我的订单")
        initTab()
    }

    private fun initTab() {
        // Count and order must match the fragments list, because title clicks and the pager
        // adapter both use the same position to pick a fragment.
        val tabTitle = mutableListOf("全部", "待付款", "已完成", "已关闭")
        val navigator = CommonNavigator(baseContext)
        val navAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = SimplePagerTitleView(baseContext)
                view.normalColor = resources.getColor(R.color.black)
                view.selectedColor = resources.getColor(R.color.main)
                view.textSize = 15f
                view.text = tabTitle[index]
                // Clicking a title only moves the pager; the bound ViewPagerHelper then moves the
                // underline and colors to match.
                view.setOnClickListener { binding.viewPager.setCurrentItem(index) }
                // Each title takes a quarter of the screen width, so the four tabs fill the strip
                // exactly; for example, a 1080 px screen gives 270 px per tab.
                view.width = WUtils.getScreenWidth(baseContext) / 4
                view.gravity = Gravity.CENTER
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(baseContext)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.main))
                return indicator
            }
        }
        navigator.adapter = navAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Marks the title view returned for the new position as selected, then redraws the
                // navigator from the adapter.
                navAdapter.getTitleView(baseContext, position)
                    .onSelected(position, tabTitle.size)
                navAdapter.notifyDataSetChanged()
            }
        })
        binding.indicator.navigator = navigator
        // Passes the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes as well as clicks.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment = fragments[position]

                // After the screen is recreated the pager shows the fragments the system restored,
                // so the list takes the one each page really holds.
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    super.instantiateItem(container, position).also { fragments[position] = it as MyOrderFG }

                override fun getCount() = fragments.size
            }
        // With the limit equal to the page count, every fragment stays attached once created, so
        // moving between tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * Calls getData(true) on each of the four fragments, so every tab clears its list and reloads
     * from page 1.
     */
    fun refreshFg() {
        fragments.forEach {
            it.getData(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            refreshFg()
        }
    }

    companion object {
        /**
         * Starts this screen with a plain intent and no extras; the tabs need no input to load.
         */
        fun enterThis(context: Context) {
            context.startActivity(Intent(context, MyOrderA::class.java))
        }
    }
}
