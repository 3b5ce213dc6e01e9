/*
 * Shows one audio lesson: a 16:9 cover image, its price, a two-tab pager (detail and lesson
 * selection) and a bottom buy bar. onCreate sizes the cover, builds the tabs and then loads the
 * lesson detail. A successful load stores the bean in mBean, fills both fragments and shows the
 * buy bar only when the user lacks permission. The detail reloads when the "EB_RefreshUserInfo"
 * event arrives or when any activity result comes back as RESULT_OK. Buying needs a valid login
 * and a loaded bean before PayA opens.
 */
package com.evnorix.orange.ui.page01.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BasePlayerA
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityAudioDetailBinding
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.WUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe

/**
 * describe:音频详情
 */
class AudioDetailA :BasePlayerA() {

    companion object {
        /**
         * Puts the id under the "lesson_id" extra, which is the key lessonId reads back.
         */
        fun enterThis(context: Context, lesson_id: String) {
            val intent = Intent(context, AudioDetailA::class.java)
            intent.putExtra("lesson_id",lesson_id)
            context.startActivity(intent)
        }
    }

    lateinit var binding : ActivityAudioDetailBinding

    /**
     * Read once on first use; both non-null assertions throw if the activity was started without a
     * "lesson_id" extra.
     */
    private val lessonId by lazy { intent!!.getStringExtra("lesson_id")!! }
    /**
     * Stays null until the first successful detail load, so buy taps do nothing before then.
     */
    private var mBean:LessonDetailBean? = null
    /**
     * Index 0 must stay the detail page and index 1 the lesson-selection page, matching tabTitle
     * and the index-based casts in getDetail.
     */
    private val fragments = mutableListOf<Fragment>(
        AudioDetailFG().newInstance(),
        AudioChooseLessonFG().newInstance()
    )
    //注册了EventBus后，此方法才有效
    @Subscribe
    fun getEvent(text: String) {

        // Other strings are ignored; the refresh reloads the detail so price and permission follow
        // the updated user.
        when (text) {
            "EB_RefreshUserInfo" -> {//更新用户数据事件
                getDetail()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBarVisiabale(false)
        // Integer math: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels of height.
        binding.videoView.layoutParams.height = WUtils.getScreenWidth(baseContext) * 9 / 16
        initImmerBar(false, layoutId = R.id.title_bar)
        initTab()
        getDetail()
    }

    /**
     * 获取音频详情
     */
    private fun getDetail(){
        // The dialog is closed in onFinally, which handles both the success and the failure
        // outcome.
        showDialog(false)
        LessonRequest().lessonDetail(lessonId,object : MvpCallBack<LessonDetailBean>(){
            override fun onSuccess(obj: LessonDetailBean?, strMsg: String?) {
                obj?.let {
                    mBean = it
                    GlideUtils.showImg(baseContext,binding.videoView, it.logo)
                    // Members whose member_type is "2" see member_price; every other user,
                    // including a null userInfo, sees price.
                    binding.tvPrice.text = if ("2" == userInfo?.member_type) it.member_price else it.price
                    if(fragments[0] is AudioDetailFG){//详情
                        (fragments[0] as AudioDetailFG).setData(it)
                    }
                    if(fragments[1] is AudioChooseLessonFG){//课程选集
                        (fragments[1] as AudioChooseLessonFG).setData(it)
                    }
                    // Only the exact string "1" hides the buy bar; any other value, including
                    // null, shows it.
                    if("1" == it.is_have_permission){//有权限
                        binding.llBottom.visibility = View.GONE
                    }else{
                        binding.llBottom.visibility = View.VISIBLE
                    }
                }
            }

            // Left empty because onFinally already shows the failure message as a toast.
            override fun onFailure(code: String?, fail: String?) {
            }


            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                // On failure the result text is shown as a toast.
                if (!isSuccess) {
                    showToast(result)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_buy -> {//立即购买
                // The purchase branch runs only when MyApp.loginValid() returns true.
                if (MyApp.loginValid()) {
                    mBean?.let { bean->
                        if("1" == bean.is_buy){
                            binding.llBottom.visibility = View.GONE
                        }else{
                            // The price passed to payment follows the same member rule as tvPrice.
                            PayA.enterThis(
                                baseContext,
                                bean.id,
                                bean.title,
                                bean.is_member_free,
                                bean.expert_title,
                                bean.expert_description,
                                if ("2" == userInfo?.member_type) bean.member_price else bean.price,
                                bean.lesson_type,
                                bean.logo
                            )
                        }
                    }?:return
                }
            }
        }
    }

    /**回调*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK result reloads the detail.
        when (resultCode) {
            Activity.RESULT_OK -> {
                getDetail()
            }
        }
    }
    /**初始化tab*/
    private fun initTab() {
        // Titles line up by index with the fragments list.
        val tabTitle = mutableListOf("详情","课程选集")
        val mNavigator = CommonNavigator(baseContext)
        val navAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val pagerTitleView = SimplePagerTitleView(baseContext)
                pagerTitleView.normalColor = resources.getColor(R.color.black)
                pagerTitleView.selectedColor = resources.getColor(R.color.main)
                pagerTitleView.textSize = 15f
                pagerTitleView.text = tabTitle[index]
                pagerTitleView.setOnClickListener{
                    binding.viewPager.currentItem=index
                }
                // Each title takes half the screen width, so the two titles fill the row.
                pagerTitleView.width = WUtils.getScreenWidth(baseContext) / 2
                pagerTitleView.gravity = Gravity.CENTER
                return pagerTitleView
            }

            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(baseContext)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.setColors(resources.getColor(R.color.main))
                return linePagerIndicator
            }
        }
        mNavigator.adapter = navAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Builds a new title view, marks it selected, then asks the adapter to rebuild its
                // titles.
                navAdapter.getTitleView(baseContext,position).onSelected(position,tabTitle.size)
                navAdapter.notifyDataSetChanged()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
        binding.indicator.navigator = mNavigator
        // Links the indicator to the pager so scrolling and selection move together.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // Hands the pager the fragment instances that were created up front, so getDetail's
        // setData calls reach the same objects.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size

        }
    }

    /**
     * Returning true enables EventBus registration, which getEvent needs in order to receive
     * events.
     */
    override fun useEventBus(): Boolean  = true

    override fun hasBottom(): Int = 45
}
