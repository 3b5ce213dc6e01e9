/*
 * Search screen that keeps a local search history and shows hot search terms fetched from the
 * server. Picking a hot tag, a history tag or typing a query all go through insertHistory, which
 * moves the term to the front of the history and opens SearchResultA. The history list is loaded
 * from SpUtil in getData, changed only in memory while the screen is open, and written back under
 * the same key in onPause.
 */
package com.evnorix.orange.ui.page01.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.HotSearchBean
import com.evnorix.orange.bean.SearchHistoryBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivitySearchHistoryBinding
import com.evnorix.orange.ui.adapter.AdapterSearchHistory
import com.evnorix.orange.ui.adapter.AdapterSearchHot
import com.evnorix.orange.utils.AddDrawableUtils
import com.evnorix.orange.utils.DrawableUtil
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.widget.dialog.SimpleDialog
import org.greenrobot.eventbus.Subscribe

/**
 * 功能：搜索历史界面
 */
class SearchHistoryA : BaseA() {
    private lateinit var binding: ActivitySearchHistoryBinding
    /**
     * Backing list shared with mHotAdapter, so it must be changed in place and followed by
     * notifyDataChanged.
     */
    private val mHotData: MutableList<HotSearchBean.DataBean> = ArrayList()
    private val mHotAdapter: AdapterSearchHot by lazy {
        AdapterSearchHot(baseContext, mHotData)
    }

    /**
     * Newest-first history shared with mHistoryAdapter; insertHistory keeps each term at most
     * once.
     */
    private val mHistoryData: MutableList<SearchHistoryBean.DataBean> = ArrayList()
    private val mHistoryAdapter: AdapterSearchHistory by lazy {
        AdapterSearchHistory(baseContext, mHistoryData)
    }

    /**
     * Returning true opts this screen into EventBus delivery, which getHistory depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Records a non-blank term received as an event without opening the result screen.
     */
    @Subscribe
    fun getHistory(content: SearchHistoryBean.DataBean) {
        if (!content.content.isNullOrBlank()){
            insertHistory(content.content, false)
        }
    }

    companion object {
        fun enterThis(context: Context) {
            context.startActivity(Intent(context, SearchHistoryA::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBarVisiabale(false)
        initImmerBar(layoutId = R.id.title_bar)

        AddDrawableUtils(binding.etSearch).addClearDrawable()

        binding.hot.adapter = mHotAdapter
        // Returning true marks the tag click as handled.
        binding.hot.setOnTagClickListener { _, position, _ ->
            insertHistory(mHotData[position].title)
            true
        }

        binding.history.adapter = mHistoryAdapter
        binding.history.setOnTagClickListener { _, position, _ ->
            insertHistory(mHistoryData[position].content)
            true
        }

        // Only the Go and Search IME actions submit. Every other action returns false so the
        // keyboard's default handling still runs.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH -> {
                    val s = binding.etSearch.text.toString()
                    // A blank query shows a toast and returns false, so nothing is recorded.
                    if (s.isBlank()) {
                        showToast("请输入关键字!")
                        return@setOnEditorActionListener false
                    }
                    hideSoftKeyBoard()
                    insertHistory(s)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        DrawableUtil(binding.etSearch, null)
        getData()
    }

    /***将搜索结果插入搜索历史(同时跳转搜索界面)
     * @param content 搜索内容
     * @param jump 是否跳转
     */
    private fun insertHistory(content: String, jump: Boolean = true) {
        // Iterates backwards so removeAt does not shift the indices still to be checked. Every
        // earlier copy of the term is dropped, so it reappears only at the front.
        for (i in mHistoryData.size - 1 downTo 0) {
            if (content == mHistoryData[i].content) {
                mHistoryData.removeAt(i)
            }
        }
        // With exactly ten entries, index 9 is removed, so adding the new term keeps the list at
        // ten.
        if (mHistoryData.size >= 10) {
            for (i in 9 until mHistoryData.size) {
                mHistoryData.removeAt(i)
            }
        }
        mHistoryData.add(0, SearchHistoryBean.DataBean(content))

        // The list is non-empty here, so the clear button is shown.
        binding.ivClear.visibility = View.VISIBLE
        mHistoryAdapter.notifyDataChanged()
        // When jumping, the field shows the term with the cursor at its end before the results
        // screen opens.
        if (jump) {
            binding.etSearch.setText(content)
            binding.etSearch.setSelection(content.length)
            SearchResultA.enterThis(baseContext, content)
        }
    }

    /*** 获取本地历史记录
     * 获取服务器热门搜索
     */
    private fun getData() {
        // A stored value that cannot be read as SearchHistoryBean is deleted, so later launches
        // start with an empty history.
        if (SpUtil.getInstance().existKey("SearchHistory")) {
            try {
                val bean =
                    SpUtil.getInstance().getObject("SearchHistory") as SearchHistoryBean
                mHistoryData.addAll(bean.data)
            } catch (e: Exception) {
                e.printStackTrace()
                SpUtil.getInstance().deleteData("SearchHistory")
            }
        }
        mHistoryAdapter.notifyDataChanged()

        // The hot-search request is asynchronous, so the clear button below depends only on the
        // local history.
        getHot()

        if (mHistoryData.size > 0) {
            binding.ivClear.visibility = View.VISIBLE
        } else {
            binding.ivClear.visibility = View.GONE
        }
    }


    private fun getHot() {
        BasicInfoRequest().hotSearch(object : MvpCallBack<HotSearchBean>() {
            override fun onFailure(code: String?, fail: String?) {
            }

            override fun onSuccess(obj: HotSearchBean?, strMsg: String?) {
                obj?.run {
                    // Server results are appended in place, so the shared list the adapter holds
                    // stays current.
                    mHotData.addAll(data)
                    mHotAdapter.notifyDataChanged()
                }
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                // Failures are reported only here; onFailure itself does nothing.
                if (!isSuccess) {
                    showToast(result)
                }
            }

        })
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.iv_clear) {
            // Confirming clears only the in-memory list; the stored copy is replaced with the
            // empty list at the next onPause.
            val dialog = SimpleDialog(baseContext, "确定要清空历史搜索?")
            dialog.setResultListener(object :
                SimpleDialog.resultListener {
                override fun onYesClick() {
                    mHistoryData.clear()
                    mHistoryAdapter.notifyDataChanged()
                    binding.ivClear.visibility = View.GONE
                }
            })
            dialog.show()
        }
    }

    override fun onPause() {
        // The whole current list is stored under the key read in getData, overwriting the previous
        // value.
        val bean = SearchHistoryBean()
        bean.data = mHistoryData
        SpUtil.getInstance().putObject("SearchHistory", bean)
        LogUtil.d("onPause前存储数据为" + SpUtil.getInstance().getObject("SearchHistory"))
        super.onPause()
    }
}
