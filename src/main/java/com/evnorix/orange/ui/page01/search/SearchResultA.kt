/*
 * Shows search results for one keyword across three tabbed pages, each a SearchFG built with 1, 2
 * or 3. The keyword arrives in the "content" extra set by enterThis and fills the search box. A
 * new search from the keyboard is not handled here but posted on the default EventBus as a
 * SearchHistoryBean.DataBean. initTab wires a MagicIndicator CommonNavigator to the ViewPager so
 * tapping a title and swiping stay in step, and keyWord lets other code read the box's current
 * text at any time.
 */
package com.evnorix.orange.ui.page01.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.SearchHistoryBean
import com.evnorix.orange.databinding.ActivitySearchResultBinding
import com.evnorix.orange.utils.AddDrawableUtils
import com.evnorix.orange.utils.WUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus

class SearchResultA : BaseA() {
    private lateinit var binding: ActivitySearchResultBinding
    /**
     * Titles are indexed in step with fragments: the navigator counts tabTitle while the pager
     * counts fragments, so both lists must keep the same length and order.
     */
    private val tabTitle = mutableListOf("免费课", "精品课", "订阅课")
    private val fragments = mutableListOf(
        SearchFG().newInstance(1),
        SearchFG().newInstance(2),
        SearchFG().newInstance(3)
    )

    companion object {
        /**
         * 进入
         */
        fun enterThis(context: Context, content: String) {
            val intent = Intent(context, SearchResultA::class.java)
            // onCreate reads the keyword back under this same "content" key.
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBarVisiabale(false)
        initImmerBar(layoutId = R.id.title_bar)
        AddDrawableUtils(binding.etSearch).addClearDrawable()
        intent?.run {
            val keyword = getStringExtra("content")
            binding.etSearch.setText(keyword)
            // Moves the cursor after the last character, e.g. a 4-letter keyword puts it at index
            // 4; skipped when the extra is absent.
            keyword?.run {
                binding.etSearch.setSelection(this.length)
            }
        }
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only GO and SEARCH actions trigger a search; returning true consumes them, while
                // false lets the system handle any other action such as DONE or NEXT.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    WUtils.hideKeyboard(binding.etSearch)
                    val content = binding.etSearch.text.toString()
                    // The text is posted as-is, even when empty; subscribers elsewhere decide what
                    // to do with it.
                    EventBus.getDefault().post(SearchHistoryBean.DataBean(content))
                    return true
                }
                return false
            }
        })

        initTab()
    }


    /**
     * Read live from the box, so it reflects edits made after the screen opened; reading it before
     * onCreate sets binding throws UninitializedPropertyAccessException.
     */
    val keyWord: String
        get() = binding.etSearch.text.toString()

    private fun initTab() {
        val navigator = CommonNavigator(getBaseContext())
        val navAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(getBaseContext())
                simplePagerTitleView.normalColor = resources.getColor(R.color.black)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.main)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.text = tabTitle[index]
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                // Each title takes a third of the screen width, e.g. 1080 px gives 360 px,
                // matching the three tabs.
                simplePagerTitleView.width = WUtils.getScreenWidth(getBaseContext()) / 3
                simplePagerTitleView.gravity = Gravity.CENTER
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(getBaseContext())
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(resources.getColor(R.color.main))
                return indicator
            }
        }
        navigator.setAdapter(navAdapter)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Builds a fresh title view for the selected position and marks it selected, then
                // notifyDataSetChanged asks the navigator to rebuild its titles from the adapter.
                val iPagerTitleView = navAdapter.getTitleView(getBaseContext(), position)
                iPagerTitleView.onSelected(position, tabTitle.size)
                navAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.indicator.setNavigator(navigator)
        // Forwards pager scroll and selection events to the indicator so the line and title colors
        // follow swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // getItem is called only when the fragment manager has no fragment for that position yet;
        // it returns the prebuilt instances in list order.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        //viewpager缓存全部页面
        binding.viewPager.offscreenPageLimit = fragments.size

    }
}
