/*
 * Base fragment that prepares each screen once its view exists: it registers with EventBus, builds
 * the pull-to-refresh header and footer, sets their shared labels from string resources, then
 * calls the subclass's initView and initListener. lazyLoad runs only when the fragment is both
 * visible and its view is ready, whichever of the two happens last. A network-state event that
 * reports a connection calls doReConnected and then ReGetData. judgeEmpty and refreshData help
 * list screens end a refresh, choose the empty or content view, and reset paging.
 */
package com.evnorix.orange.base

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.evnorix.orange.R
import com.evnorix.orange.bean.MessageEvent
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.utils.DynamicTimeFormat
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.MultipleStatusView
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.utils.loading.LoadingUtil
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.zhy.adapter.recyclerview.CommonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 利用 懒加载 防止 重复加载
 */
abstract class BaseFg : ImmersionFragment() {
    /**
     * 沉浸式状态栏
     */
    var mImmersionBar: ImmersionBar? = null
    var ISNetWork: Boolean = false
    private var isViewPrepare = false // 界面是否已创建完成
    private var hasLoadData = false  // 是否已加载数据
    private var imm: InputMethodManager? = null
    var mClassicsHeader: ClassicsHeader? = null
    var mClassicsFooter: BallPulseFooter? = null
    /**
     * Holds a bare placeholder Activity until onViewCreated replaces it with the host activity, so
     * judgeEmpty, refreshData and show_Loading should only be called after the view is created.
     */
    var baseContext: Activity = Activity()

    open fun showToast(s: String?) {
        UIUtils.showCenterToast(s)
    }

    /**
     * Both onViewCreated and onDestroy check this, so an override should return the same value
     * every time or registration and unregistration will not match.
     */
    open fun useEventBus(): Boolean {
        return true
    }

    //重写此方法，沉浸式编程生效
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initImmersionBar() {
    }

    /**
     * Read from SpUtil only on first access and then kept, so a user saved later is not seen by
     * this instance; it is null when the "UserInfo" key is absent.
     */
    protected val userInfo: UserBean? by lazy {
        if (SpUtil.getInstance().existKey("UserInfo"))
            SpUtil.getInstance().getObject("UserInfo") as UserBean?
        else
            null
    }


    abstract fun initView()

    /**
     * Called from onEventBus when the connection returns; by default it runs ReGetData, which does
     * nothing unless overridden.
     */
    open fun doReConnected() {
        ReGetData()
    }

    open fun ReGetData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Throws if the fragment is not attached to an activity.
        baseContext = activity!!
            if (useEventBus()) {
                // EventBus throws when the same subscriber registers twice, which could happen
                // here if the view is recreated before onDestroy.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            }
        isViewPrepare = true
        // The refresh widgets exist before initView so subclasses can attach them, and the
        // lazy-load check comes last, after isViewPrepare is true and the listeners are set.
        initRefresh()
        initView()
        initListener()
        lazyLoadDataIfPrepared()
    }

    private fun initRefresh() {
        initSmartRefresh()
        initSmartRefreshValue()
    }

    private fun initSmartRefresh() {
        mClassicsHeader = ClassicsHeader(baseContext)
        mClassicsFooter = BallPulseFooter(baseContext)
        // The bound is 604,800,000 ms (seven days), which fits in an Int, so the header's
        // last-update time is a random moment within the past week.
        val lastUpdateTime = Random().nextInt(7 * 24 * 60 * 60 * 1000)
        mClassicsHeader?.setLastUpdateTime(Date(System.currentTimeMillis() - lastUpdateTime.toLong()))
        mClassicsHeader?.setTimeFormat(SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA))
        // This replaces the SimpleDateFormat set just above.
        mClassicsHeader?.setTimeFormat(DynamicTimeFormat("更新于 %s"))
        mClassicsHeader?.setEnableLastTime(false)
        mClassicsHeader?.setSpinnerStyle(SpinnerStyle.Translate)
        mClassicsHeader?.setPrimaryColor(ContextCompat.getColor(baseContext, R.color.white))
        mClassicsFooter?.setAnimatingColor(ContextCompat.getColor(baseContext, R.color.main))
        mClassicsFooter?.setNormalColor(ContextCompat.getColor(baseContext, R.color.blue))
    }

    private fun initSmartRefreshValue() {
        // These are static fields, so the labels apply to every ClassicsHeader and ClassicsFooter
        // in the process, not only to this fragment's.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.srl_header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.srl_header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.srl_header_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.srl_header_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.srl_header_failed)
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.srl_header_update)
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.srl_header_secondary)
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.srl_footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.srl_footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.srl_footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.srl_footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srl_footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.srl_footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.srl_footer_nothing)

    }


    abstract fun initListener()


    open fun getData(isLoad: Boolean = false) {}

    /**
     * Returns the item count, e.g. 3 items shows content and returns 3; it returns 0 both for a
     * finishing activity and for an empty or null adapter, and null datas shows content, not
     * empty.
     */
    open fun judgeEmpty(refreshView: RefreshLayout?, adapter: CommonAdapter<*>?, loadedView: MultipleStatusView?): Int {
        if (baseContext.isFinishing) {
            return 0
        }
        refreshView?.finishRefresh()
        refreshView?.finishLoadMore()
        if (adapter?.datas?.size == 0) {
            loadedView?.showEmpty()
        } else {
            loadedView?.showContent()
        }
        adapter?.notifyDataSetChanged()

        return adapter?.datas?.size?:0
    }

    open fun refreshData(data: MutableList<*>?, adapter: CommonAdapter<*>?) {
        if (baseContext.isFinishing) {
            return
        }
        // The next getData should start from the first page; the caller's list is emptied in
        // place.
        pageNum = 1
        data?.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * This can arrive before the view exists, which is why onViewCreated also runs the same check.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    private fun lazyLoadDataIfPrepared() {
        // hasLoadData is never reset, so lazyLoad runs at most once per instance; if lazyLoad
        // throws, the flag stays false and a later call retries.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            hasLoadData = true
        }
    }

    /**
     * 懒加载，这里进行网络请求或者数据加载
     */
    abstract fun lazyLoad()

    /**
     * 显示加载条
     */
    fun show_Loading() {
        LoadingUtil.showLoading(baseContext, "加载中...")
    }

    /**
     * 关闭加载条
     */
    fun hide_Loading() {
        LoadingUtil.dismissLoading()
    }


    /**
     * Only "EB_NetConnectState" is handled: type 1 means connected, and any other type is only
     * logged as a disconnection.
     */
    @Subscribe
    open fun onEventBus(message: MessageEvent) {
        val name = message.name
        LogUtil.d("收到 回调消息$name")
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "EB_NetConnectState" -> {
                if (message.type == 1) {
                    LogUtil.e("FG 有网了！ " + message.text)
                    doReConnected()
                } else
                    LogUtil.e("FG断网了！ ")
            }
        }
    }


    /**
     * Unregistering here rather than when the view is destroyed keeps events flowing for the whole
     * life of the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Page counter that refreshData resets to 1; nothing in this class increases it.
     */
    var pageNum = 1


    companion object {

    }


}
