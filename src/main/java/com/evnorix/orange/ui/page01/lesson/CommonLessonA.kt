/*
 * Shows a paged, filterable lesson list whose category comes from the "flag" extra, with 1, 2 and
 * 3 choosing the title and other values leaving it unset. Pull-to-refresh and the filter tabs
 * restart the list through getData(true), which clears mData and reloads from page 1, while
 * load-more calls getData() to append the next page. The filter fields lessonType, labelId,
 * subLabelId and sortType are read by every request, so a tab sets them before calling getData.
 * The label tree for the third tab is fetched once by getLabel and cached in labelData.
 */
package com.evnorix.orange.ui.page01.lesson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LabelBean
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.bean.ScreenBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityGoodLessonBinding
import com.evnorix.orange.ui.adapter.AdapterHomeLesson
import com.evnorix.orange.ui.page01.search.SearchResultA
import com.evnorix.orange.widget.screen.ScreenPopHelper

/**
 * 精品课、免费课列表
 */
class CommonLessonA : BaseA(){
    private lateinit var binding: ActivityGoodLessonBinding
    /**
     * The adapter is built on this same list, so it is cleared and appended in place and never
     * replaced.
     */
    private val mData: MutableList<LessonListBean> = mutableListOf()
    private val mAdapter: AdapterHomeLesson by lazy {
        AdapterHomeLesson(baseContext, mData = mData)
    }

    /**
     * Falls back to 1 when the extra is absent; the value is also sent as the first argument of
     * every lesson request.
     */
    private val pageFlag by lazy {
        intent!!.getIntExtra("flag", 1)
    }

    companion object {
        /**
         * Stores the flag under the "flag" key that pageFlag reads back.
         */
        fun enterThis(context: Context, flag: Int) {
            val intent =  Intent(context, CommonLessonA::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodLessonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any flag other than 1, 2 or 3 matches no branch, so no title is set.
        when (pageFlag) {
            1 -> initTitle("免费课")
            2 -> initTitle("精品课")
            3 -> initTitle("订阅课")
        }

        findViewById<ImageView>(R.id.img_base_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_base_right).setImageResource(R.mipmap.img_title_search)

        // Refresh restarts from page 1, while load-more passes no argument and so appends the page
        // held in pageNum.
        binding.refreshGood.setOnRefreshListener {
            getData(true)
        }
        binding.refreshGood.setOnLoadMoreListener {
            getData()
        }
        binding.rvGood.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.rvGood.adapter = mAdapter
        getData(true)
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.img_base_right).setOnClickListener {
            SearchResultA.enterThis(baseContext, "")
        }
        // One drawable instance is captured by both the first and fourth tab listeners.
        val drawable = resources.getDrawable(R.drawable.img_triangle_down_main)
        // Kept outside the click listener so the selected option survives between pop-ups.
        val rank1Data: MutableList<ScreenBean> = mutableListOf()
        rank1Data.add(ScreenBean("默认", true))
        rank1Data.add(ScreenBean("最新", false))
        binding.incluRank.rank1.setOnClickListener {
            changeScreenColor(0)
            val screenHelper = ScreenPopHelper(baseContext)
            screenHelper.initOnePop(binding.incluRank.tvRank1, rank1Data, binding.incluRank.rank1)
            screenHelper.setOnOneResultListener(object : ScreenPopHelper.OnOneResultListener {
                override fun oneResult(index: Int) {
                    // The option index becomes the sort code, so "默认" sends "0" and "最新" sends
                    // "1"; the second tab uses "2".
                    sortType = index.toString()
                    getData(true)
                    binding.incluRank.ivRank1.setImageDrawable(drawable)
                }
                override fun dismissLoading() {

                }
            })
        }

        binding.incluRank.rank2.setOnClickListener {
            // Clears every selection in the first tab's options so its pop-up no longer marks an
            // option once sort type "2" is active.
            for (i in 0 until rank1Data.size) {
                rank1Data[i].isSelect = false
            }
            changeScreenColor(1)
            sortType = "2"
            getData(true)
        }

        binding.incluRank.rank3.setOnClickListener {
            changeScreenColor(2)
            // The first click only starts the label request, and getLabel opens the pop-up when
            // the data arrives; later clicks reuse the cached labelData.
            if (labelData == null) {
                getLabel()
            } else {
                val pop = ScreenPopHelper(baseContext)
                pop.initAddress2Pop(binding.incluRank.tvRank3, labelData, binding.incluRank.rank3)
                pop.setOnResultListener(object : ScreenPopHelper.OnAddressResultListener {
                    override fun result(pId: String?, dId: String?) {
                        // Null or blank ids are normalised to an empty string before being sent.
                        labelId = if (pId.isNullOrBlank()) "" else pId
                        subLabelId = if (dId.isNullOrBlank()) "" else dId
                        binding.incluRank.ivRank3.setImageDrawable(resources.getDrawable(R.drawable.img_triangle_down_main))
                        getData(true)
                    }
                    override fun dismissLoading() {

                    }
                })
            }
        }

        val rank4Data: MutableList<ScreenBean> = mutableListOf()
        rank4Data.add(ScreenBean("全部", true))
        rank4Data.add(ScreenBean("视频课", false))
        rank4Data.add(ScreenBean("音频课", false))
        binding.incluRank.rank4.setOnClickListener {
            changeScreenColor(3)
            val screenHelper = ScreenPopHelper(baseContext)
            screenHelper.initOnePop(binding.incluRank.tvRank4, rank4Data, binding.incluRank.rank4)
            screenHelper.setOnOneResultListener(object : ScreenPopHelper.OnOneResultListener {
                override fun oneResult(index: Int) {
                    // The mapping is not the index itself: "视频课" at index 1 sends "2" and "音频课" at
                    // index 2 sends "1", while "全部" sends an empty string.
                    when (index) {
                        0 -> lessonType = ""
                        1 -> lessonType = "2"
                        2 -> lessonType = "1"
                    }
                    binding.incluRank.ivRank4.setImageDrawable(drawable)
                    getData(true)
                }
                override fun dismissLoading() {

                }
            })
        }
    }

    /**
     * 接口调用
     */
    var lessonType = ""
    var labelId = ""
    var subLabelId = ""
    var sortType = "0"
    /**
     * With clear set, the list is emptied, pageNum returns to 1, the no-more-data state is reset
     * and the loading view is shown before the request is made.
     */
    fun getData(clear :Boolean=false){
        if(clear){
            mData.clear()
            mAdapter.notifyDataSetChanged()
            pageNum = 1
            binding.refreshGood.resetNoMoreData()
            binding.multiGood.showLoading()
        }
        LessonRequest().lessonList(pageFlag.toString(), lessonType, "", labelId, subLabelId, "", "", "", "", "", "",
            sortType, pageNum.toString(), object :
                MvpCallBack<LessonBean>() {
                override fun onSuccess(obj: LessonBean?, strMsg: String?) {
                    // pageNum advances on every success, even when obj is null, so the next
                    // load-more asks for the following page.
                    pageNum++
                    obj?.run {
                        mData.addAll(data)
                        // Load-more is closed once the current page reaches the last one, e.g.
                        // current_page "3" with last_page 3 stops further paging.
                        if (current_page.toInt() >= last_page) {
                            binding.refreshGood.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                // On failure the returned text is shown as a toast, after the empty-state check.
                override fun onFinally(isSuccess: Boolean, result: String?) {
                    judgeEmpty(binding.refreshGood, mAdapter, binding.multiGood)
                    if (!isSuccess) showToast(result)
                }

                override fun onFailure(code: String?, fail: String?) {}

            })
    }

    /**
     * 筛选列表
     */
    fun changeScreenColor(pos: Int){
        // The two lists are parallel and indexed by tab position 0 to 3; every other tab is reset
        // to the plain colour and icon, then pos is highlighted, so a pos outside that range
        // throws at the lookup below.
        val  textViews :MutableList<TextView> = mutableListOf(binding.incluRank.tvRank1, binding.incluRank.tvRank2, binding.incluRank.tvRank3, binding.incluRank.tvRank4)
        val imgViews: MutableList<ImageView> = mutableListOf(binding.incluRank.ivRank1, binding.incluRank.ivRank2, binding.incluRank.ivRank3, binding.incluRank.ivRank4)
        for (i in textViews.indices) {
            if (i != pos) {
                textViews[i].setTextColor(resources.getColor(R.color.textColor333))
                imgViews[i].setImageResource(R.drawable.img_triangle_down)
            }
        }
        textViews[pos].setTextColor(resources.getColor(R.color.main))
        imgViews[pos].setImageResource(R.drawable.img_triangle_down_main)
    }

    /**
     * Stays null until getLabel succeeds, which is what makes the third tab request labels again
     * after a failure.
     */
    var labelData: LabelBean? = null
    fun getLabel() {
        // The third tab is disabled while the request is pending so repeated clicks cannot start
        // parallel requests; onFinally enables it again.
        binding.incluRank.rank3.isEnabled = false
        BasicInfoRequest().getClassify("1", "", object : MvpCallBack<LabelBean>() {
            override fun onSuccess(obj: LabelBean?, strMsg: String?) {
                obj?.run {
                    // A "全部" entry is added at the head of each group's children before the
                    // top-level "全部" group is inserted, so that new group keeps its empty child
                    // list.
                    for (i in 0 until data.size) {
                        data[i].data.add(0, LabelBean.DataBeanX.DataBean("", "", "", "全部", "", false))
                    }
                    data.add(0, LabelBean.DataBeanX("", "", "", "全部", "", mutableListOf(), true))
                    // Cached before the pop-up opens, so the "全部" entries are added only once and
                    // later clicks show the same tree.
                    labelData = obj

                    val pop = ScreenPopHelper(baseContext)
                    pop.initAddress2Pop(binding.incluRank.tvRank3, obj, binding.incluRank.rank3)
                    pop.setOnResultListener(object : ScreenPopHelper.OnAddressResultListener {
                        override fun result(pId: String?, dId: String?) {
                            labelId = if (pId.isNullOrBlank()) "" else pId
                            subLabelId = if (dId.isNullOrBlank()) "" else dId
                            binding.incluRank.ivRank3.setImageDrawable(resources.getDrawable(R.drawable.img_triangle_down_main))
                            getData(true)
                        }
                        override fun dismissLoading() {

                        }
                    })
                }
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                binding.incluRank.rank3.isEnabled = true
                if (!isSuccess)
                    showToast(result)
            }

            override fun onFailure(code: String?, fail: String?) {}
        })
    }

}
