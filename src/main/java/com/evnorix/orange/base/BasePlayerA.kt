/*
 * Base activity for player screens: it puts each subclass layout inside a shared toolbar frame,
 * styles the status bar, keeps a bottom mini-player float, listens on EventBus and tracks network
 * state. onCreate sets up the frame, then the toolbar and status bar, then the EventBus and
 * network observer, and last the float. Network changes go from NetStateReceiver through the
 * observer to an "EB_NetConnectState" MessageEvent, then to onEventBus and checkNetwork, which
 * compares them with a stored "has_network" flag. A "EB_RefreshMusic" string event fills the float
 * from MyApp's playing state. Lifecycle events feed a BehaviorSubject for RxLifecycle, and
 * onDestroy undoes each registration.
 */
package com.evnorix.orange.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.bean.MessageEvent
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.ui.MainActivity
import com.evnorix.orange.ui.common.AudioDialogA
import com.evnorix.orange.ui.login.LoginA
import com.evnorix.orange.utils.AppControl
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.MultipleStatusView
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.utils.WUtils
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

@SuppressLint("Registered")
abstract class BasePlayerA : AppCompatActivity(), View.OnClickListener, LifecycleProvider<ActivityEvent> {

    /**
     * Tag and uptime of the last launch that passed through startActivitySelfCheck, used to drop
     * repeat launches of the same target within 1000 ms.
     */
    private var mActivityJumpTag: String? = null
    private var mActivityJumpTime: Long = 0
    /**
     * Kept so onDestroy can unregister the same observer instance it registered.
     */
    private var netObserver: NetChangeObserver? = null
    var mImmersionBar: ImmersionBar? = null
    var mClassicsHeader: ClassicsHeader? = null
    var mClassicsFooter: BallPulseFooter? = null

    /**
     * Read once on first access. Later writes to "UserInfo", or resetUserInfo in ExitLoginSet, are
     * not seen by this instance. Null when the key is absent.
     */
    val userInfo: UserBean? by lazy {
        if (SpUtil.getInstance().existKey("UserInfo")) SpUtil.getInstance().getObject("UserInfo") as UserBean? else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
        // Calls the superclass version directly, because the override below would try to add the
        // base frame into lay_root_base, which only exists once this layout is set.
        super.setContentView(R.layout.activity_base)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Must come before AppControl, initFloat and the dialogs, which all use baseContext.
        baseContext = this
        AppControl.getInstance().addActivity(baseContext)
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Order matters: the toolbar and status bar need the base layout. initFloat runs last so
        // hasBottom() can be overridden by the subclass.
        initView()
        initConfig()
        initFloat()
    }

    private fun initView() {
        initToolBar()
        initImmerBar()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Receives plain String events. Only "EB_RefreshMusic" acts. When no source is playing, the
     * float is hidden and cleared. Otherwise it shows the source title, the expert logo as cover,
     * the expert title as content and the play state.
     */
    @Subscribe
    fun getMusic(text: String) {
        if ("EB_RefreshMusic" == text) {
            LogUtil.d("${javaClass.simpleName}收到了刷新音乐消息=${MyApp.playingSource}")

            if (MyApp.playingSource == null) hideFloat(true)
            else MyApp.playingSource?.let {
                changeFloat(it.title, MyApp.playingList!!.expert_logo, MyApp.playingList!!.expert_title, MyApp.playingSource!!.isPlaying)
            }
        }
    }

    /**
     * Shows the float built in initFloat only while MyApp.playingSource is set. Its contents are
     * filled separately by changeFloat.
     */
    fun showFloat(cover: String = "", title: String = "", content: String = "", state: Int = 0) {
        if (MyApp.playingSource == null) return
        EasyFloat.show(baseContext)
    }

    /**
     * Blank title, cover or content leaves the current value unchanged, so a caller can pass only
     * `playing` to swap the icon. The icon is always set: the pause image while playing, the play
     * image otherwise.
     */
    fun changeFloat(title: String = "", cover: String = "", content: String = "", playing: Boolean = false) {
        if (!title.isNullOrBlank()) invokeView?.findViewById<TextView>(R.id.float_title)?.text = title

        if (!cover.isNullOrBlank()) GlideUtils.showImg(baseContext, invokeView?.findViewById(R.id.float_cover), cover)

        if (!content.isNullOrBlank()) invokeView?.findViewById<TextView>(R.id.float_content)?.text = content

        invokeView?.findViewById<ImageView>(R.id.float_option)?.setImageResource(if (playing) R.drawable.img_float_pause else R.drawable.img_float_play)
    }

    /**
     * Set when EasyFloat inflates the float layout. Until then it is null, so every update uses
     * safe calls.
     */
    private var invokeView: View? = null
    /**
     * Builds one float per activity, shown only on this activity and pinned to the bottom. It
     * cannot be dragged and has no animator. It is shown and then hidden straight away so that
     * invokeView exists while the float stays hidden until showFloat.
     */
    private fun initFloat() {
        EasyFloat.with(baseContext)
                .setLayout(R.layout.inclu_float, OnInvokeView {
                    invokeView = it;
                    // The dismiss button hides the float without resetting it. The option button
                    // toggles playback through MyApp, and tapping the container opens
                    // AudioDialogA.
                    it.findViewById<ImageView>(R.id.float_dismiss).setOnClickListener { hideFloat() }
                    it.findViewById<ImageView>(R.id.float_option).setOnClickListener { MyApp.changePlayState(baseContext) }
                    it.findViewById<RelativeLayout>(R.id.container_play).setOnClickListener { AudioDialogA.enterThis(baseContext) }
                })
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setGravity(Gravity.BOTTOM, 0, -WUtils.dp2px(baseContext, hasBottom()))
                .registerCallbacks(object : OnFloatCallbacks {
                    override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {}
                    override fun show(view: View) {}
                    override fun hide(view: View) {}
                    override fun dismiss() {}
                    override fun touchEvent(view: View, event: MotionEvent) {}
                    override fun drag(view: View, motionEvent: MotionEvent) {}
                    override fun dragEnd(view: View) {}

                })
                .setDragEnable(false)
                .setAnimator(null)
                .show()

        EasyFloat.hide(baseContext)
    }

    /**
     * With reset true, the title, cover and content are cleared and the icon goes back to the
     * pause image. getMusic uses this when nothing is playing.
     */
    fun hideFloat(reset: Boolean = false) {
        EasyFloat.hide(baseContext)
        if (reset) {
            invokeView?.findViewById<TextView>(R.id.float_title)?.text = ""
            GlideUtils.showImg(baseContext, invokeView?.findViewById(R.id.float_cover), "")
            invokeView?.findViewById<TextView>(R.id.float_content)?.text = ""
            invokeView?.findViewById<ImageView>(R.id.float_option)?.setImageResource(R.drawable.img_float_pause)
        }
    }

    /**
     * Subclasses with a bottom bar return its height in dp. For example, 50 is turned into pixels
     * and passed negated as the float's vertical offset, so the float sits above the bar.
     */
    open fun hasBottom(): Int = 0

    var baseContext: Activity = FragmentActivity()

    /**
     * Created on first showDialog and reused, so the message from the first call stays for later
     * calls.
     */
    private var mWaitDialog: WaitDialog? = null

    /**
     * isDark shows the back arrow and uses dark status-bar text. Otherwise it shows the close
     * text. A layoutId of 0 pads the toolbar as the title bar, and any other id names the view to
     * use instead. onCreate calls it with the defaults, and subclasses may call it again.
     */
    fun initImmerBar(isDark: Boolean = true, isSet: Boolean = true, layoutId: Int = 0) {
        if (isDark) {
            findViewById<ImageView>(R.id.img_base_back).visibility = View.VISIBLE
            findViewById<TextView>(R.id.img_base_close).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.img_base_back).visibility = View.GONE
            findViewById<TextView>(R.id.img_base_close).visibility = View.VISIBLE
        }
        mImmersionBar = ImmersionBar.with(this)
        if (layoutId == 0) {
            mImmersionBar?.titleBar(findViewById<View>(R.id.toolbar))
        } else {
            mImmersionBar?.titleBar(layoutId)
        }
        mImmersionBar?.statusBarDarkFont(isDark, 0.2f)?.init()
    }

    /**
     * Uses the ImmersionBar from initImmerBar. It does nothing if that was never set.
     */
    fun initImmKeybord() {
        mImmersionBar?.keyboardEnable(true)?.init()
    }

    /**
     * Subclass content goes into lay_root_base under the toolbar, full width and constrained to
     * the bottom of view_height_tab. This works only after super.onCreate has set activity_base.
     */
    override fun setContentView(view: View) {
        val clp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        clp.topToBottom = R.id.toolbar
        clp.leftToLeft = R.id.view_height_tab
        clp.bottomToBottom = R.id.view_height_tab
        view.layoutParams = clp
        findViewById<ConstraintLayout>(R.id.lay_root_base).addView(view)
    }

    override fun setContentView(layoutId: Int) {
        // Inflated with no parent, so the layout's own root params are replaced by the constraint
        // params above.
        setContentView(View.inflate(this, layoutId, null))
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Only the custom-view option is set, so the default title is hidden. Titles go through
        // tv_base_title in initTitle.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    }

    fun setToolBarVisiabale(isShow: Boolean) {
        findViewById<View>(R.id.lay_appbar)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The right-hand text is hidden when strRight1 is null or empty.
     */
    fun initTitle(strTitle: String?, strRight1: String? = "") {
        findViewById<TextView>(R.id.tv_base_title).text = strTitle
        if (!TextUtils.isEmpty(strRight1)) {
            findViewById<TextView>(R.id.tv_base_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_base_right).text = strRight1
        } else {
            findViewById<TextView>(R.id.tv_base_right).visibility = View.GONE
        }
    }

    /**
     * Return false to skip EventBus registration, unregistration and the exit post in
     * ExitLoginSet. getMusic and onEventBus then receive nothing.
     */
    open fun useEventBus(): Boolean {
        return true
    }

    /**
     * Called by checkNetwork only on a change to connected. By default it refetches through
     * ReGetData.
     */
    open fun doReConnected() {
        ReGetData()
    }

    /**
     * Returning false stops both the reconnect refresh and ShowTopAlaret. The "has_network" flag
     * is still recorded.
     */
    open fun enableNetworkTip(): Boolean {
        return true
    }

    private fun initConfig() {
        if (useEventBus())
            EventBus.getDefault().register(this)
        initNetWork()
    }

    open fun ReGetData() {

    }
    open fun ShowTopAlaret() {

    }

    private fun initShareSDK() {

    }

    /**
     * On connect it posts type 1 with the network type name, and posts nothing when the type is
     * null. On disconnect it posts type 0. onEventBus reads these types.
     */
    private fun initNetWork() {
        netObserver = object : NetChangeObserver {
            override fun onNetConnected(type: NetUtils.NetType?) {
                if (type != null) {
                    EventBus.getDefault().post(MessageEvent("EB_NetConnectState", text = type.name, type = 1))
                }
            }

            override fun onNetDisConnect() {
                EventBus.getDefault().post(MessageEvent("EB_NetConnectState", type = 0))
            }
        }
        NetStateReceiver.registerObserver(netObserver)
    }

    /**
     * A reconnect triggers doReConnected only when the stored flag differs. Stored false and now
     * true refreshes, while stored true and now true does nothing. A disconnect always calls
     * ShowTopAlaret. The finally block stores the new state even if a hook throws.
     */
    private fun checkNetwork(isConnected: Boolean) {
        try {
            if (enableNetworkTip()) {
                if (isConnected) {
                    if (SpUtil.getInstance().getBoolean("has_network") != isConnected)
                        doReConnected()
                } else {
                    ShowTopAlaret()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            SpUtil.getInstance().putBoolean("has_network", isConnected)
        }
    }

    fun showToast(strMsg: String?) {
        if (strMsg == null || strMsg.isBlank()) return

        UIUtils.showCenterToast(strMsg)
    }

    /**
     * The tag is the component class name, or else the action. An intent with neither is always
     * allowed. For the same tag launched at uptime 5000 and again at 5600, 5000 < 4600 is false,
     * so the second launch returns false. The tag and time update even on a blocked launch, so
     * rapid taps keep extending the window.
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        val tag = if (intent.component != null) {
            intent.component!!.className
        } else if (intent.action != null) {
            intent.action
        } else {
            return true
        }
        val result = tag != mActivityJumpTag || mActivityJumpTime < SystemClock.uptimeMillis() - 1000
        mActivityJumpTag = tag
        mActivityJumpTime = SystemClock.uptimeMillis()
        return result
    }

    /**
     * Plays the same transition used on open, then hides any keyboard still bound to the focused
     * view.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
        hideSoftKeyBoard()
    }

    private var imm: InputMethodManager? = null
    /**
     * The manager is cached on first use. Nothing happens when no view has focus.
     */
    fun hideSoftKeyBoard() {
        val localView = currentFocus
        if (imm == null) imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (localView != null) imm?.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun hideSoftInput(context: Context, edit: EditText) {
        edit.clearFocus()
        val manager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(edit.windowToken, 0)
    }


    /**
     * Sticky, so a sticky MessageEvent posted earlier is delivered on registration. EB_ExitLogin
     * finishes every activity except MainActivity and LoginA. EB_LoginSuccess and EB_BackHome
     * finish all but MainActivity. The checks compare exact classes, so a subclass of MainActivity
     * would still finish.
     */
    @Subscribe(sticky = true)
    open fun onEventBus(message: MessageEvent) {
        val name = message.name
        LogUtil.d("${javaClass.simpleName}收到 回调消息${name}  ${message.type}")
        if (TextUtils.isEmpty(name)) {
            return
        }
        val className = javaClass
        if (TextUtils.equals(name, "EB_ExitLogin")) {
            LogUtil.d("当前activity ：${className}")
            if (className !== MainActivity::class.java &&
                    className !== LoginA::class.java) {
                LogUtil.d("finish当前activity ：${className}")
                finish()
            }
        } else if (TextUtils.equals(name, "EB_LoginSuccess")) {
            LogUtil.d("当前activity ：${className}")
            if (className !== MainActivity::class.java) {
                LogUtil.d("finish当前activity ：${className}")
                finish()
            }
        } else if (TextUtils.equals(name, "EB_BackHome")) {
            LogUtil.d("当前activity ：${className}")
            if (className !== MainActivity::class.java) {
                finish()
            }
        } else if (TextUtils.equals(name, "EB_NetConnectState")) {
            if (message.type == 1) {
                LogUtil.d("有网了！ " + message.text)
                checkNetwork(true)
            } else {
                LogUtil.d("断网了！ ")
                checkNetwork(false)
            }
        }
    }

    /**
     * Clears the stored user info and posts EB_ExitLogin so other open activities finish. With
     * useEventBus false, no post is made.
     */
    fun ExitLoginSet() {
        initShareSDK();
        ExitJpush();
        SpUtil.getInstance().resetUserInfo();
        if (useEventBus())
            EventBus.getDefault().post(MessageEvent("EB_ExitLogin", type = 1));
    }

    override fun onDestroy() {
        // DESTROY is emitted first so bound Rx streams stop before the activity is torn down and
        // its observers unregistered.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        AppControl.getInstance().removeActivity(this)
        super.onDestroy()
        NetStateReceiver.unregisterObserver(netObserver)
        if (useEventBus())
            EventBus.getDefault().unregister(this)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // A launch rejected by startActivitySelfCheck is dropped with no callback or error.
        if (startActivitySelfCheck(intent!!)) super.startActivityForResult(intent, requestCode)
    }

    fun showDialog(isCancle: Boolean = true, strMsg: String? = "正在加载") {
        if (mWaitDialog == null) {
            mWaitDialog = WaitDialog.setDialog(baseContext, if (TextUtils.isEmpty(strMsg)) "正在加载" else strMsg, null)
        }
        if (mWaitDialog != null)
            mWaitDialog!!.setCancelable(isCancle)

        if (mWaitDialog != null) mWaitDialog!!.show()
    }

    /**
     * Dismisses 200 ms later. Handler() binds to the calling thread's Looper, so call this on the
     * main thread.
     */
    fun hideDialog() {
        if (mWaitDialog != null) {
            if (mWaitDialog!!.isShowing) {
                Handler().postDelayed({ mWaitDialog?.dismiss() }, 200)
            }
        }
    }
    /**
     * A separate loader from WaitDialog, shown and dismissed through LoadingUtil.
     */
    fun show_Loading() {
        LoadingUtil.showLoading(baseContext, "加载中...")
    }
    fun hide_Loading() {
        LoadingUtil.dismissLoading();
    }
    fun initJpushNologin(){

    }
    override fun onStart() {
        super.onStart()
        // START and RESUME are emitted after super, while PAUSE and STOP below are emitted before
        // super, so subscribers see the activity in a matching state.
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }


    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    /**
     * Initialized when the object is constructed, before onCreate emits to it. Being a
     * BehaviorSubject, it replays the latest event to new subscribers.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    override fun lifecycle(): Observable<ActivityEvent> {
        return lifecycleSubject.hide()
    }

    override fun <T : Any?> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    /**
     * Completes the stream at the event that closes the current one, for example RESUME to PAUSE
     * or CREATE to DESTROY.
     */
    override fun <T : Any?> bindToLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }
    /**
     * Page counter shared by subclass paging, reset to 1 by refreshData.
     */
    var pageNum = 1

    fun ExitJpush() {
        initJpushNologin()
    }
    /**
     * Ends both refresh and load-more first. The empty state shows only for an adapter whose data
     * list exists and is empty. A null adapter or null list goes to the content branch.
     */
    open fun judgeEmpty(refreshView: RefreshLayout?, adapter: CommonAdapter<*>?, statusView: MultipleStatusView?) {
        if (isFinishing) return;

        refreshView?.finishRefresh()
        refreshView?.finishLoadMore()

        if (adapter != null && adapter.datas != null && adapter.datas.size == 0) {
            statusView?.showEmpty()
        } else {
            statusView?.showContent()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Resets paging to page 1 and clears the list before notifying, so the adapter shows nothing
     * until new data arrives.
     */
    open fun refreshData(list: MutableList<*>?, adapter: CommonAdapter<*>?) {
        if (isFinishing) return;

        pageNum = 1
        list?.clear()
        adapter?.notifyDataSetChanged()
    }
    /**
     * The View parameter lets layouts bind it through android:onClick.
     */
    fun shutThis(view: View) {
        finish();
    }

}
