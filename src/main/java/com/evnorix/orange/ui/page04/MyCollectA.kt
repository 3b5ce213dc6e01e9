/*
 * Shows the user's saved items in three tabs, each a MyCollectFG page inside a ViewPager with a
 * MagicIndicator tab strip above it. The title bar's right text acts as a toggle between "编辑" and
 * "取消". Pressing it switches every page in or out of edit mode and shows or hides the bottom bar.
 * The activity's onClick sends that bar's clear and delete buttons to the page now on screen. The
 * `fragments` list is shared by the click handlers, the page listeners and the pager adapter, so
 * its index must stay equal to the pager position.
 */
package com.evnorix.orange.ui.page04

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.databinding.ActivityMyOrderBinding
import com.evnorix.orange.utils.WUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyCollectA : BaseA() {

    companion object {
        fun enterThis(context: Context) {
            context.startActivity(Intent(context, MyCollectA::class.java))
        }
    }

    /**
     * Each tab's fragment is created once here for the pager adapter, which puts back the one a
     * page really holds, so the list index matches the pager position and the tab title index.
     */
    private val fragments = mutableListOf(
        MyCollectFG().newInstance(0),
        MyCollectFG().newInstance(1),
        MyCollectFG().newInstance(2)
    )

    private lateinit var binding: ActivityMyOrderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("我的收藏", "编辑")
        // The button's current text is the only edit-mode state. For example, "编辑" with the
        // current tab holding three items gives mode true, so the bar shows and the text becomes
        // "取消". Pressing "取消" skips the empty check and gives mode false.
        findViewById<TextView>(R.id.tv_base_right).setOnClickListener {
            if ("编辑" == findViewById<TextView>(R.id.tv_base_right).text.toString()) {
                val position = binding.viewPager.getCurrentItem()
                // Only a switch into edit mode is blocked when the visible tab has no data.
                // Leaving edit mode is always allowed.
                if (fragments[position].getDataSize(position) == 0) {
                    showToast("暂无数据可编辑")
                    return@setOnClickListener
                }
            }
            val mode = !("取消" == findViewById<TextView>(R.id.tv_base_right).text.toString())
            val size = fragments.size
            // Each call is caught on its own, so one page that throws cannot stop the other pages
            // or the setMode call below.
            for (i in 0 until size) {
                try {
                    fragments[i].setEditMode(mode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // setMode calls setEditMode again, this time only on added pages, and it also updates
            // the bar and the button text.
            setMode(mode)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Changing tabs always drops edit mode, so a selection made on one tab never stays
            // active while another tab is shown.
            override fun onPageSelected(position: Int) {
                fragments[position].setEditMode(false)
                setMode(false)
            }
        })
        initTab()
    }

    /**
     * Keeps the bottom bar, the button text and the pages in step. Pages not yet added to the
     * fragment manager are skipped.
     */
    fun setMode(edit: Boolean) {
        binding.llBottom.visibility = if (edit) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_base_right).text = if (edit) "取消" else "编辑"
        for (i in fragments.indices) {
            if (fragments[i].isAdded) {
                fragments[i].setEditMode(edit)
            }
        }
    }

    /**
     * Three titles are listed here and three fragments are listed above. Both counts must change
     * together, because title index, pager position and list index all refer to the same page.
     */
    private fun initTab() {
        val tabTitle = mutableListOf("课程", "资讯", "大咖")
        val navigator = CommonNavigator(baseContext)
        val navAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val v = SimplePagerTitleView(baseContext)
                v.setNormalColor(resources.getColor(R.color.black))
                v.setSelectedColor(resources.getColor(R.color.main))
                v.textSize = 15f
                v.text = tabTitle[index]
                v.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        binding.viewPager.setCurrentItem(index)
                    }
                })
                // Each title takes one third of the screen width, which fits the three tabs
                // exactly.
                v.width = WUtils.getScreenWidth(baseContext) / 3
                v.gravity = Gravity.CENTER
                return v
            }

            override fun getCount(): Int {
                return tabTitle.size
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

            // Builds a new title view for the chosen position, marks it selected and asks the
            // navigator to rebuild its titles from the adapter.
            override fun onPageSelected(position: Int) {
                val titleView = navAdapter.getTitleView(baseContext, position)
                titleView.onSelected(position, tabTitle.size)
                navAdapter.notifyDataSetChanged()
            }
        })
        binding.indicator.navigator = navigator
        // Ties the indicator to the pager's scroll and selection events, so the tab strip follows
        // swipes as well as taps.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // After the screen is recreated the pager shows the fragments the system restored, so
            // the list takes the one each page really holds.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return super.instantiateItem(container, position).also { fragments[position] = it as MyCollectFG }
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Both buttons act only on the visible tab. The clear button passes true and the
            // delete button passes false.
            R.id.clear -> fragments[binding.viewPager.getCurrentItem()].deleteData(true)
            R.id.delete -> fragments[binding.viewPager.getCurrentItem()].deleteData(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, leaves the visible tab as it was. Only the
        // visible tab reloads, through getData(true).
        if (Activity.RESULT_OK == resultCode) {
            fragments[binding.viewPager.getCurrentItem()].getData(true)
        }
    }
}
