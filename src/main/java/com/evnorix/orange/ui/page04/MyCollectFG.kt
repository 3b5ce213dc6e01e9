/*
 * Shows one of three collected-item lists (lessons, information or stars), picked by an integer
 * type read from the fragment arguments. Each list has its own MutableList and adapter, and only
 * the matching adapter is attached to the RecyclerView. getData drives paging: a refresh clears
 * the current list, resets pageNum to 1 and the no-more-data footer, then a type-specific request
 * appends one page and advances pageNum. deleteData leaves the host activity's edit mode, deletes
 * the selected or all records through UserRecordRequest, and reloads from page 1 on success.
 */
package com.evnorix.orange.ui.page04

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.R
import com.evnorix.orange.api.common.InformationRequest
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.api.common.UserRecordRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.HomeBean
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.bean.StarBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.FragmentMyOrderBinding
import com.evnorix.orange.ui.adapter.AdapterCollectInformation
import com.evnorix.orange.ui.adapter.AdapterCollectLesson
import com.evnorix.orange.ui.adapter.AdapterCollectStar

class MyCollectFG : BaseFg() {
    private lateinit var binding: FragmentMyOrderBinding

    /**
     * 0 means lessons, 1 information and 2 stars; any other value attaches no adapter and makes
     * getData request nothing.
     */
    private var type = 0

    private val mLessonData = mutableListOf<LessonListBean>()
    /**
     * The adapter is built on the same list instance, so clear and addAll on mLessonData change
     * what it shows once it is notified; the other two adapters follow the same pattern.
     */
    private val mLessonAdapter by lazy { AdapterCollectLesson(baseContext, mData = mLessonData) }

    private val mInformationData = mutableListOf<HomeBean.NewsDataBean.DataBeanXXX>()
    private val mInformationAdapter by lazy { AdapterCollectInformation(baseContext, mData = mInformationData) }

    private val mStarData = mutableListOf<StarBean.DataBean>()
    private val mStarAdapter by lazy { AdapterCollectStar(baseContext, mData = mStarData) }

    /**
     * This is an instance method, so a caller needs an existing MyCollectFG to build another; the
     * status goes under the key "type" that initView reads back.
     */
    fun newInstance(status: Int): MyCollectFG {
        val args = Bundle()
        args.putInt("type", status)
        val fragment = MyCollectFG()
        fragment.arguments = args
        return fragment
    }

    /**
     * Only the adapter for this fragment's type is switched, and then fully rebound; calling with
     * no argument turns edit mode off.
     */
    fun setEditMode(edit: Boolean = false) {
        when (type) {
            0 -> {
                mLessonAdapter.setMode(edit)
                mLessonAdapter.notifyDataSetChanged()
            }
            1 -> {
                mInformationAdapter.setMode(edit)
                mInformationAdapter.notifyDataSetChanged()
            }
            2 -> {
                mStarAdapter.setMode(edit)
                mStarAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The caller passes a page index rather than this fragment's type, so it can ask about any
     * list; lists for other types stay empty here and report 0, as does any unknown index.
     */
    fun getDataSize(page: Int): Int {
        return when (page) {
            0 -> mLessonData.size
            1 -> mInformationData.size
            2 -> mStarData.size
            else -> 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with the fragment's own layoutInflater and is not attached to
        // container.
        binding = FragmentMyOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.refresh.setBackgroundColor(resources.getColor(R.color.white))

        // With no arguments, type stays 0 and the lesson list is shown.
        arguments?.let {
            type = it.getInt("type")
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(baseContext)
            when (type) {
                0 -> {
                    adapter = mLessonAdapter
                }
                1 -> {
                    adapter = mInformationAdapter
                }
                2 -> {
                    adapter = mStarAdapter
                }
            }
        }

        // Pull-to-refresh restarts from page 1, while load-more requests whatever page pageNum
        // currently holds.
        binding.refresh.setOnRefreshListener {
            getData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            getData()
        }
        // The first load uses the default isLoad declared by the base getData.
        getData()
    }

    override fun getData(isLoad: Boolean) {
        super.getData(isLoad)
        if (isLoad) {
            when (type) {
                0 -> {
                    mLessonData.clear()
                    mLessonAdapter.notifyDataSetChanged()
                    // pageNum belongs to the base class and is set back to 1 only on refresh; each
                    // successful load raises it by one.
                    pageNum = 1
                    binding.refresh.resetNoMoreData()
                }
                1 -> {
                    mInformationData.clear()
                    mInformationAdapter.notifyDataSetChanged()
                    pageNum = 1
                    binding.refresh.resetNoMoreData()
                }
                2 -> {
                    mStarData.clear()
                    mStarAdapter.notifyDataSetChanged()
                    pageNum = 1
                    binding.refresh.resetNoMoreData()
                }
            }
        }
        when (type) {
            0 -> {
                getLessonData()
            }
            1 -> {
                getInformationData()
            }
            2 -> {
                getStarData()
            }
        }
    }

    private fun getLessonData() {
        // The eighth argument "1" restricts the list to collected lessons
        LessonRequest().lessonList(
            "", "", "", "", "", "", "", "1",
            "", "", "", "", pageNum.toString(),
            object : MvpCallBack<LessonBean>() {
                override fun onSuccess(obj: LessonBean?, strMsg: String?) {
                    // pageNum advances before the null check, so even a success with no body moves
                    // on a page. For example, after page 1 loads, pageNum is 2 and the next
                    // load-more asks for "2".
                    pageNum++
                    obj?.let {
                        mLessonData.addAll(it.data)
                        // current_page is converted to Int before the comparison. When it reaches
                        // last_page, for example 3 >= 3, the footer shows no more data until a
                        // refresh calls resetNoMoreData.
                        if (it.current_page.toInt() >= it.last_page) {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFinally(isSuccess: Boolean, result: String?) {
                    // This runs after both success and failure, so judgeEmpty sees the list in its
                    // final state; on failure the result text is also shown as a toast.
                    judgeEmpty(binding.refresh, mLessonAdapter, binding.multi)
                    if (!isSuccess) {
                        showToast(result)
                    }
                }

                override fun onFailure(code: String?, fail: String?) {
                }
            })
    }

    private fun getInformationData() {
        // The third argument "2" is the same value that clearAll sends for information records.
        InformationRequest().informationList("", pageNum.toString(), "2",
            object : MvpCallBack<HomeBean.NewsDataBean>() {
                override fun onSuccess(obj: HomeBean.NewsDataBean?, strMsg: String?) {
                    pageNum++
                    obj?.let {
                        mInformationData.addAll(it.data)
                        // Unlike the lesson and star callbacks, current_page is compared here
                        // without conversion.
                        if (it.current_page >= it.last_page) {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFinally(isSuccess: Boolean, result: String?) {
                    judgeEmpty(binding.refresh, mInformationAdapter, binding.multi)
                    if (!isSuccess) {
                        showToast(result)
                    }
                }

                override fun onFailure(code: String?, fail: String?) {
                }
            })
    }

    private fun getStarData() {
        // The third argument "3" is the same value that clearAll sends for star records.
        StarRequest().starList("", pageNum.toString(), "3",
            object : MvpCallBack<StarBean>() {
                override fun onSuccess(obj: StarBean?, strMsg: String?) {
                    pageNum++
                    obj?.let {
                        mStarData.addAll(it.data)
                        if (it.current_page.toInt() >= it.last_page) {
                            binding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }

                override fun onFinally(isSuccess: Boolean, result: String?) {
                    judgeEmpty(binding.refresh, mStarAdapter, binding.multi)
                    if (!isSuccess) {
                        showToast(result)
                    }
                }

                override fun onFailure(code: String?, fail: String?) {
                }
            })
    }

    /**
     * Both branches cast baseContext to MyCollectA, so the fragment must be hosted by that
     * activity; edit mode is left before anything is deleted.
     */
    fun deleteData(all: Boolean) {
        if (all) {
            (baseContext as MyCollectA).setMode(false)
            clearAll()
        } else {
            (baseContext as MyCollectA).setMode(false)
            // The selected ids come back as one String. An unknown type gives "", which leads to
            // the toast and no request.
            val ids = when (type) {
                0 -> {
                    mLessonAdapter.getSelectedIds()
                }
                1 -> {
                    mInformationAdapter.getSelectedIds()
                }
                2 -> {
                    mStarAdapter.getSelectedIds()
                }
                else -> {
                    ""
                }
            }
            if (ids.isEmpty()) {
                showToast("未选中删除项")
            } else {
                delete(ids)
            }
        }
    }

    private fun delete(ids: String) {
        // The loading indicator is hidden in onFinally, so it closes whether the delete succeeds
        // or fails.
        show_Loading()
        val request = UserRecordRequest()
        request.delete(ids, object : MvpCallBack<Any>() {
            override fun onSuccess(obj: Any?, strMsg: String?) {
                // Reloading from page 1 removes the deleted rows and restarts paging from the
                // beginning.
                getData(true)
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hide_Loading()
                if (!isSuccess) {
                    showToast(result)
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    private fun clearAll() {
        show_Loading()
        val request = UserRecordRequest()
        // Record type expected by the server: lessons "1", information "2", stars "3"
        val type = when (type) {
            0 -> {
                "1"
            }
            1 -> {
                "2"
            }
            2 -> {
                "3"
            }
            else -> {
                ""
            }
        }
        // After the whole category is deleted, a successful call refreshes, which leaves the list
        // empty for judgeEmpty to handle.
        request.deleteAll(type, object : MvpCallBack<Any>() {
            override fun onSuccess(obj: Any?, strMsg: String?) {
                getData(true)
            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                hide_Loading()
                if (!isSuccess) {
                    showToast(result)
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    override fun initListener() {
    }

    /**
     * Loading starts in initView, so nothing is deferred to this hook.
     */
    override fun lazyLoad() {

    }
}
