/*
 * Base activity that puts each subclass's layout inside a shared toolbar frame, tints the status
 * bar, and acts on login, home and network events sent over EventBus. onCreate sets activity_base,
 * registers with AppControl, and pushes lifecycle events into a BehaviorSubject for RxLifecycle.
 * It then builds the toolbar and immersion bar and registers EventBus and a network observer;
 * onDestroy removes these registrations. Network changes flow from the observer as
 * "EB_NetConnectState" events into onEventBus, then checkNetwork, which calls doReConnected or
 * ShowTopAlaret. Subclasses must call setContentView after super.onCreate, because the override
 * adds views to lay_root_base, which exists only once activity_base is set.
 */
package com.evnorix.orange.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.bean.MessageEvent
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.ui.MainActivity
import com.evnorix.orange.utils.AppControl
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.MultipleStatusView
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.utils.loading.LoadingUtil
import com.evnorix.orange.utils.loading.WaitDialog
import com.evnorix.orange.utils.network.NetChangeObserver
import com.evnorix.orange.utils.network.NetStateReceiver
import com.evnorix.orange.utils.network.NetUtils
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import com.zhy.adapter.recyclerview.CommonAdapter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Activity基类
 */
abstract class BaseA : AppCompatActivity(),View.OnClickListener,LifecycleProvider<ActivityEvent> {

    var mImmersionBar: ImmersionBar? = null
    var baseContext: Activity = FragmentActivity()

    private var netObserver: NetChangeObserver? = null

    /**
     * Uses the runtime class, so each subclass gets its own name rather than BaseA.
     */
    val TAG: String = this::class.java.simpleName//获取子类类名

    /** 用户信息   */
    protected val userInfo: UserBean? by lazy {
        // Being lazy, the stored user is read once on first access; later writes or resetUserInfo
        // are not seen by this instance.
        val isEx = SpUtil.getInstance().existKey("UserInfo")
        var userBean: UserBean? = null
        if (isEx) {
            userBean = SpUtil.getInstance().getObject("UserInfo") as UserBean?
        }
        userBean
    }

    /**
     * A BehaviorSubject replays the latest lifecycle event to each new subscriber, so bindings
     * made after onCreate still see the current state.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()//防止activity页面因rxjava数据回调而导致内存泄露


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition( R.anim.right_in,R.anim.left_out)
        // Calls super directly because the override below would try to add the base layout into
        // lay_root_base, which does not exist yet.
        super.setContentView(R.layout.activity_base)

        //初始化 ToolBar
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        // Paired with removeActivity in onDestroy.
        AppControl.getInstance().addActivity(this)
        lineVisible(false)
        // From here on, dialogs and loading views built from baseContext use this activity.
        baseContext =this
        // CREATE is emitted before the view and EventBus setup, so sticky events delivered during
        // registration see a created lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        initView()
        initConfig()
    }


    fun lineVisible(visible: Boolean) {
        findViewById<TextView>(R.id.tv_bar_bottom_line).visibility =
            if (visible) View.VISIBLE else View.GONE
    }


    private fun initView() {
        initToolBar()
        initImmerBar()
    }


    /**
     * 沉浸式
     */
    fun initImmerBar(isDark: Boolean = true,isSet: Boolean= true,layoutId: Int = 0) {
        // Dark mode shows the back image and hides the close text; light mode does the reverse.
        if (isDark) {
            findViewById<ImageView>(R.id.img_base_back).visibility=View.VISIBLE
            findViewById<TextView>(R.id.img_base_close).visibility=View.GONE
        } else {
            findViewById<ImageView>(R.id.img_base_back).visibility=View.GONE
            findViewById<TextView>(R.id.img_base_close).visibility=View.VISIBLE

        }
        // Each call builds a new ImmersionBar and replaces mImmersionBar, so later keyboard
        // settings apply to the latest one.
        mImmersionBar = ImmersionBar.with(this)
        // A layoutId of 0 means pad the toolbar view; otherwise the given resource id is used as
        // the title bar.
        if (layoutId == 0) {
            mImmersionBar?.titleBar(findViewById(R.id.toolbar) as Toolbar)
        } else {
            mImmersionBar?.titleBar(layoutId)
        }

        mImmersionBar?.statusBarDarkFont(isDark, 0.2f)?.init()

    }

    /**
     * 沉浸式  与键盘模式冲突|可监听键盘
     */
    fun initImmKeybord() {
        // Does nothing if mImmersionBar is null, but onCreate always sets it through initImmerBar.
        mImmersionBar?.keyboardEnable(true)?.init()
    }


    override fun setContentView(view: View) {
        // MATCH_CONSTRAINT is 0dp, so the height comes from the constraints: the view stretches
        // from the toolbar's bottom to lay_appbar's bottom.
        val clp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        clp.topToBottom =R.id.toolbar
        clp.leftToLeft =R.id.lay_appbar
        clp.bottomToBottom =R.id.lay_appbar
        view.layoutParams= clp
        findViewById<ConstraintLayout>(R.id.lay_root_base).addView(view)
    }

    override fun setContentView(layoutId: Int) {
        // Inflating with a null parent drops the XML root layout params, which the override then
        // replaces with the constraint params.
        val view = View.inflate(this, layoutId, null)
        setContentView(view)
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        // setDisplayOptions with a single flag replaces every option, so the default title and
        // home button are hidden.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)//显示自定义 view
    }

    /**
     * 显示/隐藏标题栏
     */
    fun setToolBarVisiabale(isShow: Boolean) {
        findViewById<LinearLayout>(R.id.lay_appbar)?.visibility=if (isShow) View.VISIBLE else View.GONE
    }

    fun initTitle(strTitle: String?,strRight1: String? = "") {
        findViewById<TextView>(R.id.tv_base_title).text = strTitle
        // A null or empty right label hides the right text view, which is the default when the
        // argument is left out.
        if (!TextUtils.isEmpty(strRight1)) {
            findViewById<TextView>(R.id.tv_base_right).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_base_right).text = strRight1
        } else {
            findViewById<TextView>(R.id.tv_base_right).visibility=View.GONE
        }
    }


    private fun initConfig() {
        // Registration and the matching unregister in onDestroy both check useEventBus, so an
        // override must return the same value each time.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initNetWork()
    }

    /**
     * 监听网络
     */
    private fun initNetWork() {
        // An observer is registered on every activity creation and removed at its destroy. A
        // connection with a null type posts nothing.
        netObserver = object : NetChangeObserver {
            override fun onNetConnected(type: NetUtils.NetType?) {
                if (type != null) {
                    EventBus.getDefault().post(
                        MessageEvent(
                            "EB_NetConnectState",
                            type.name,
                            type = 1
                        )
                    )
                }
            }

            override fun onNetDisConnect() {
                EventBus.getDefault().post(MessageEvent("EB_NetConnectState", type = 0))
            }
        }
        NetStateReceiver.registerObserver(netObserver)

    }


    private fun checkNetwork(isConnected: Boolean) {
        try {
            if (enableNetworkTip()) {
                if (isConnected) {
                    // Reconnect work runs only when the stored state differs. For example, stored
                    // false and now connected calls doReConnected, while stored true and connected
                    // again does nothing.
                    val last = SpUtil.getInstance().getBoolean("has_network")
                    if (last != isConnected) {
                        doReConnected()
                    }
                } else {
                    ShowTopAlaret()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when tips are disabled or a handler throws, so the stored state always
            // follows the latest event.
            SpUtil.getInstance().putBoolean("has_network", isConnected)
        }

    }


    fun showToast(strMsg: String?) {
        if (strMsg.isNullOrBlank()) {
            return
        }
        UIUtils.showCenterToast(strMsg)
    }


    /** 防重跳转 */
    private var mActivityJumpTag: String? = null
    private var mActivityJumpTime: Long = 0

    /**
     * 检查当前Activity是否重复跳转
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        // The key is the target class name or, failing that, the action; an intent with neither is
        // never throttled.
        var className: String? = intent.component?.className
        // 防止自身被启动多次
        if (className == null) {
            className = intent.action ?: return true
        }
        val jumpTime = SystemClock.uptimeMillis()
        // The time is stored even for blocked calls. For example, launches at 5000, 5600 and 6100
        // ms: the second is blocked, and so is the third, since 5600 is within 1000 ms of it.
        val result = !(className == mActivityJumpTag && mActivityJumpTime >= jumpTime - 1000)
        mActivityJumpTag = className
        mActivityJumpTime = jumpTime
        return result
    }

    override fun finish() {
        super.finish()
        // The transition runs after super.finish so it applies to this exit.
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
        hideSoftKeyBoard()//退出activity时自动隐藏键盘
    }

    /**系统软键盘*/
    private var imm: InputMethodManager? = null
    /**强行隐藏系统键盘*/
    fun hideSoftKeyBoard() {
        // The manager is fetched once and cached; nothing is hidden when no view has focus.
        val localView = currentFocus
        if (imm == null) {
            imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (null != localView) {
            imm?.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**强制隐藏键盘*/
    fun hideSoftInput(context: Context, edit: EditText) {
        // Focus is cleared first so the field does not regain input right after the keyboard
        // closes.
        edit.clearFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(edit.windowToken, 0)
    }


    //  <editor-fold desc="EventBus 消息总线">
    /**
     * EventBus消息
     */
    @Subscribe(sticky = true)
    open fun onEventBus(message: MessageEvent) {
        // Being a sticky subscriber, this also receives the last sticky MessageEvent as soon as
        // onCreate registers.
        val tag = message.name
        LogUtil.d(javaClass.simpleName+"收到 回调消息" + tag+"  "+message.type)
        if (TextUtils.isEmpty(tag)) {
            return
        }
        var currentAc = javaClass
        if (TextUtils.equals(tag,"EB_LoginSuccess")) {
            //登录成功--- 销毁
            LogUtil.d("当前activity ：" + currentAc)
            // MainActivity stays open; every other registered BaseA closes on login success or
            // back-home.
            if (currentAc == MainActivity::class.java) {
                return
            }
            LogUtil.d("finish当前activity ：" + currentAc)
            finish()
        } else
            if (TextUtils.equals(tag,"EB_BackHome")) {
                //返回首页--- 销毁
                LogUtil.d("当前activity ：" + currentAc)
                if (currentAc == MainActivity::class.java) {
                    return
                }
                finish()
            } else
                if (TextUtils.equals(tag,"EB_NetConnectState")) {
                    //监听网络
                    if (message.type == 1) {
                        MyApp.instance.getOssConfig()
                        LogUtil.d("有网了！ " + message.text)
                        checkNetwork(true)
                    } else {
                        LogUtil.d("断网了！ ")
                        checkNetwork(false)

                    }
                }

    }

    /** 发送 退出登录广播 */
    fun ExitLoginSet() {
        initShareSDK()
        ExitJpush()
        // Only the stored data is reset; an already loaded userInfo in open activities keeps its
        // old value.
        SpUtil.getInstance().resetUserInfo()//清除登录信息
        if (useEventBus()) {
             // The logout event is posted only if this activity uses EventBus.
             EventBus.getDefault().post(MessageEvent("EB_ExitLogin", type = 1))
        }
    }

    override fun onDestroy() {
        // DESTROY is emitted before super so bound streams are disposed while the activity is
        // still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        AppControl.getInstance().removeActivity(this)//移除当前来活动
        super.onDestroy()
        // The observer and EventBus are unregistered after super.onDestroy.
        NetStateReceiver.unregisterObserver(netObserver)
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initShareSDK() {
    }

    //  <editor-fold desc="系统override">
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // Calls that fail the duplicate-jump check are dropped without any callback.
        if (startActivitySelfCheck(intent!!)) {
            super.startActivityForResult(intent, requestCode)
        }
    }

    /** 对话框 */
    private var mWaitDialog: WaitDialog? = null

    fun showDialog(isCancle: Boolean = true,strMsg: String? = "正在加载") {
        // The dialog is built once with the first message; messages passed to later calls are
        // ignored.
        if (mWaitDialog == null) {
            mWaitDialog = WaitDialog.setDialog(
                baseContext,
                if (TextUtils.isEmpty(strMsg)) "正在加载" else strMsg,
                null
            )
        }
        mWaitDialog?.setCancelable(isCancle)
        mWaitDialog?.show()
    }

    fun hideDialog() {
        if (mWaitDialog != null) {
            if (mWaitDialog!!.isShowing) {
                // Dismissal waits 200 ms on the calling thread's looper, and only when the dialog
                // is showing.
                Handler().postDelayed({ mWaitDialog?.dismiss() }, 200)
            }
        }
    }

    fun show_Loading() {
        // This loading view is separate from mWaitDialog, so each must be hidden with its own
        // method.
        LoadingUtil.showLoading(baseContext,"加载中...")
    }

    fun hide_Loading() {
        LoadingUtil.dismissLoading()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        // Like STOP, PAUSE is emitted before super so streams bound to it end first.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onClick(v: View?) {
    }

    fun shutThis(view: View) {
        finish()
    }

    /** 重载事件  */
    open fun ReGetData() {}

    open fun doReConnected() {
        // By default a reconnect just reloads through ReGetData.
        ReGetData()
    }

    fun initJpushNologin() {
    }


    override fun lifecycle(): Observable<ActivityEvent> {
        // hide() keeps callers from casting back to the subject and pushing events.
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the stream at the event that matches the one current when subscribing, such as
        // DESTROY for CREATE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    /** 极光退出 */
    fun ExitJpush() {
        initJpushNologin()
    }

    /** 下拉刷新配置  ================================================================ */
    var pageNum = 1
    var mClassicsHeader: ClassicsHeader? = null
    var mClassicsFooter: BallPulseFooter? = null

    /** 断网提示 */
    open fun ShowTopAlaret() {}

    /** 是否启用网络提示 */
    open fun enableNetworkTip(): Boolean {
        // Returning false skips both reconnect reloads and the offline alert, but the state is
        // still stored.
        return true
    }

    open fun judgeEmpty(
        refreshView: RefreshLayout?,
        adapter: CommonAdapter<*>?,
        statusView: MultipleStatusView?
    ) {
        // Skipped while finishing, so views are not touched during teardown.
        if (isFinishing){
            return
        }
        refreshView?.finishRefresh()
        refreshView?.finishLoadMore()
        // A null adapter gives a null size, which is not 0, so the content view is shown. An
        // adapter with 0 items shows the empty state and is not notified.
        if ( adapter?.getDatas()?.size == 0) {
            statusView?.showEmpty()
            return
        }
        statusView?.showContent()
        adapter?.notifyDataSetChanged()
    }

    open fun refreshData(
        list: MutableList<*>?,
        adapter: CommonAdapter<*>?
    ) {
        if (isFinishing){
            return
        }
        // Resets paging to the first page and empties the list before the adapter is told to
        // redraw.
        pageNum=1
        list?.clear()
        adapter?.notifyDataSetChanged()
    }


    /** EventBus接收广播*/
    open fun useEventBus(): Boolean{//Activity 不需要可在子类复写 返回false
        // Return false in a subclass to skip registration, the logout post and unregistration
        // together.
        return true
    }
}
