/*
 * Hosts the app's main screen: four bottom tabs switch between fragments that share one container,
 * a second back press within two seconds exits the app, and on start it loads user and system data
 * and checks the server for a newer version. A newer version leads, after a storage permission
 * request, to a dialog that either starts an Aria download of the APK or hands the URL to
 * WUtils.downloadForWebView. The Aria callbacks in this class then drive a RemoteViews
 * notification whose id comes from Const.downLoadID. On completion they clear Const.downLoadUrl
 * and Const.downLoadID and install the file. Aria registration happens in initData and is undone
 * in onDestroy.
 */
package com.evnorix.orange.ui

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentTransaction

import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.BasicInfoRequest
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BasePlayerA
import com.evnorix.orange.bean.VersionM
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.constants.Const
import com.evnorix.orange.ui.page01.HomeFG
import com.evnorix.orange.ui.page02.SecondFG
import com.evnorix.orange.ui.page03.ThirdFG
import com.evnorix.orange.ui.page04.MineFG
import com.evnorix.orange.utils.AppControl
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.MyRadioButton
import com.evnorix.orange.widget.dialog.SimpleDialog
import com.evnorix.orange.widget.dialog.UserAgreementDialog
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.Subscribe

class MainActivity : BasePlayerA() {
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press shows the prompt.
     */
    private var mExitTime: Long = 0
    private var mNotifyManager: NotificationManager? = null
    /**
     * Built in initNotifySet in the same block that creates mNotifyManager. Every use sits behind
     * mNotifyManager?., whose arguments are not evaluated while the manager is null, so this
     * lateinit is not read before it is set.
     */
    private lateinit var mNotification: Notification
    /**
     * Created once in initNotifySet; the Aria callbacks that update it before then do nothing,
     * because of the safe calls.
     */
    var remoteViews: RemoteViews? = null
    override fun useEventBus(): Boolean {
        return true
    }

    override fun hasBottom(): Int {
        return 60
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations shows the activity without a transition; finish does the
        // same on the way out.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_main)
        initView()
        initData()
        // User info is only fetched when loginValid passes. System data and the update check below
        // run either way, even while the agreement dialog is still open.
        if (MyApp.loginValid(false))
            UserRequest().getUserInfo(null)
        BasicInfoRequest().systemData(null)
        getUpdate()
    }


    /**
     * The "FirstOpen" flag decides whether the agreement dialog gates initThree and Aria
     * registration. Agree clears the flag and runs both, so later launches take the else branch
     * directly. Refuse finishes every activity through AppControl.
     */
    private fun initData() {
        val dialog = UserAgreementDialog(baseContext)
        if (SpUtil.getInstance().getBoolean("FirstOpen")) {
            dialog.setOnResultListener(object : UserAgreementDialog.ResultListener {
                override fun agree() {
                    SpUtil.getInstance().putBoolean("FirstOpen", false)
                    MyApp.instance.initThree()
                    Aria.download(this@MainActivity.baseContext).register()
                }

                override fun refuse() {
                    AppControl.getInstance().finishAllActivity()
                }

            })
            dialog.show()
        } else {
            MyApp.instance.initThree()
            Aria.download(this).register()
        }
    }

    /**
     * Switches to the home tab by simulating a tap, so the radio button's own click handling runs
     * as it would for a user tap.
     */
    fun translateMain() {
        findViewById<MyRadioButton>(R.id.rb_main_check_01).performClick()
    }

    private fun initView() {
        setToolBarVisiabale(false)
        // The initial tab is chosen through the same click path, so the home fragment is created
        // and added here.
        findViewById<MyRadioButton>(R.id.rb_main_check_01).performClick()
    }

    /**
     * String events from EventBus. "EB_GetSystemData" reloads system data and "EB_ExitLogin" hides
     * the float. "EB_SHOW_SNACK" is accepted with no effect, and any other string is ignored.
     */
    @Subscribe
    fun getEvent(text: String) {
        if ("EB_GetSystemData" == text)
            BasicInfoRequest().systemData(null)
        else if ("EB_SHOW_SNACK" == text) {

        } else if ("EB_ExitLogin" == text) {
            hideFloat()
        }
    }

    /**
     * Holds the index last passed to showFragment, starting at 1, the home tab.
     */
    private var mIndex = 1

    /**
     * Each fragment stays null until its tab is first shown. After that it is only hidden and
     * shown, never re-created, so it keeps its state across tab switches.
     */
    private var mHomeFG: HomeFG? = null
    private var mSecondFG: SecondFG? = null
    private var mThirdFG: ThirdFG? = null
    private var mMineFG: MineFG? = null


    /**
     * Removes every created fragment before recreating. The new instance starts with null fields
     * and adds fresh fragments, so this keeps old copies from being restored into the same
     * container beside them. Any exception is printed and ignored, so super.recreate still runs.
     */
    override fun recreate() {
        try {
            val fragmentManager = supportFragmentManager
            val trx = fragmentManager.beginTransaction()
            if (mHomeFG != null)
                trx.remove(mHomeFG!!)
            if (mSecondFG != null)
                trx.remove(mSecondFG!!)
            if (mThirdFG != null)
                trx.remove(mThirdFG!!)
            if (mMineFG != null)
                trx.remove(mMineFG!!)
            trx.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.recreate()
    }


    /**
     * Hides every fragment created so far. The order does not matter, because all hides land in
     * the caller's single transaction.
     */
    private fun hideFragments(trx: FragmentTransaction) {
        if (mHomeFG != null)
            trx.hide(mHomeFG!!)

        if (mSecondFG != null)
            trx.hide(mSecondFG!!)

        if (mMineFG != null)
            trx.hide(mMineFG!!)

        if (mThirdFG != null)
            trx.hide(mThirdFG!!)
    }

    /**
     * Example: the first tap on tab 3 hides home, creates ThirdFG and adds it with tag "project".
     * A later tap on tab 1 hides all of them and shows home again. An unknown index hides
     * everything, shows nothing and still updates mIndex.
     */
    private fun showFragment(index: Int) {
        val trx = supportFragmentManager.beginTransaction()
        hideFragments(trx)
        mIndex = index
        when (index) {
            FRAGMENT_HOME -> if (mHomeFG == null) {
                mHomeFG = HomeFG.newInstance()
                trx.add(R.id.container, mHomeFG!!, "home")
            } else {
                trx.show(mHomeFG!!)
            }
            FRAGMENT_SECOND -> if (mSecondFG == null) {
                mSecondFG = SecondFG.newInstance()
                trx.add(R.id.container, mSecondFG!!, "square")
            } else {
                trx.show(mSecondFG!!)
            }

            FRAGMENT_MINE -> if (mMineFG == null) {
                mMineFG = MineFG.newInstance()
                trx.add(R.id.container, mMineFG!!, "system")
            } else {
                trx.show(mMineFG!!)
            }
            FRAGMENT_THIRD -> if (mThirdFG == null) {
                mThirdFG = ThirdFG.newInstance()
                trx.add(R.id.container, mThirdFG!!, "project")
            } else {
                trx.show(mThirdFG!!)
            }
            else -> {
            }
        }
        // Plain commit, unlike recreate's commitAllowingStateLoss, throws IllegalStateException if
        // the activity state has already been saved.
        trx.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //双击后退按钮退出程序
        when (keyCode) {
            // Example: a press at 10,000 ms stores the time and shows the prompt. A press at
            // 11,500 is 1,500 ms later, which is 2000 or less, so the app exits. A press at 12,500
            // is 2,500 ms later, so it prompts again and resets the time. Returning true stops the
            // default back handling.
            KeyEvent.KEYCODE_BACK -> {
                if (System.currentTimeMillis() - mExitTime <= 2000) {
                    MyApp.instance.exitApp()
                    finish()
                } else {
                    mExitTime = System.currentTimeMillis()
                    showToast("再按一次退出程序")
                }
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick(v: View?) {
        // The base class sees the click first. The four tab ids map to the four fragment indexes,
        // with check_03 going to THIRD and check_04 to MINE, and other ids are left to the base
        // class.
        super.onClick(v)
        when (v?.id) {
            R.id.rb_main_check_01 -> {//首页
                showFragment(FRAGMENT_HOME)
            }
            R.id.rb_main_check_02 -> {//第二页
                showFragment(FRAGMENT_SECOND)
            }
            R.id.rb_main_check_03 -> {//第三页
                showFragment(FRAGMENT_THIRD)
            }
            R.id.rb_main_check_04 -> {//我的
                showFragment(FRAGMENT_MINE)
            }
        }
    }


    companion object {
        private val FRAGMENT_HOME = 1
        private val FRAGMENT_SECOND = 2
        private val FRAGMENT_THIRD = 3
        private val FRAGMENT_MINE = 4
        /**
         * Starts this activity with the extras "strInfo" and "Type", which default to an empty
         * string and 0.
         */
        fun enterThis(context: Context, string: String = "", i: Int = 0) {
            Intent(context, MainActivity::class.java).apply {
                putExtra("strInfo", string)
                putExtra("Type", i)
                context.startActivity(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with request code 113 asks ThirdFG to refresh its unread state. The
        // safe call skips this if the third tab was never opened.
        if (Activity.RESULT_OK == resultCode) {
            if (113 == requestCode)
                mThirdFG?.getUnread()
        }
    }

    /**
     * Both version strings are split on "." and each part is parsed with toInt, so a part that is
     * not a number throws NumberFormatException inside onSuccess.
     */
    private fun getUpdate() {
        BasicInfoRequest().getUpdate(object : MvpCallBack<VersionM>() {
            override fun onSuccess(t: VersionM?, strMsg: String?) {
                t?.apply {
                    //本地版本
                    val localVersion = WUtils.getAppVersionName().split(".").map { it.toInt() }
                    // Example: local "1.2" against server "1.2.1" has 3 positions. Positions 0 and
                    // 1 compare equal, and position 2 compares the padded 0 with 1, giving -1, so
                    // an update is offered.
                    val serverVersion = device_version.split(".").map { it.toInt() }
                    // Compared part by part, so 1.0.10 is above 1.0.9 and below 1.1.
                    val compare = (0 until maxOf(localVersion.size, serverVersion.size))
                        .map { localVersion.getOrElse(it) { 0 }.compareTo(serverVersion.getOrElse(it) { 0 }) }
                        .firstOrNull { it != 0 } ?: 0
                    // Stored before the comparison, so it is set even when no update is needed.
                    // onTaskRunning matches task keys against it and onTaskComplete clears it.
                    Const.downLoadUrl = url
                    LogUtil.d("版本更新,本地版本${localVersion},服务器版本${serverVersion},localVersion >= serverVersion = ${compare >= 0}")
                    // A result of 0 or more means the local version is equal or newer, so nothing
                    // is shown.
                    if (compare >= 0) {
                        //do nothing
                    } else {
                        val permissions = mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        PermissionX.init(this@MainActivity)
                            .permissions(permissions)
                            .request { allGranted, grantedList, deniedList ->
                                val dialog = SimpleDialog(
                                    this@MainActivity.baseContext,
                                    "发现新版本,是否现在更新?",
                                    "1" != is_force_update
                                )
                                // When is_force_update equals "1", both the third constructor
                                // argument and setCancelable receive false.
                                dialog.setCancelable("1" != is_force_update)
                                // With storage granted, Yes makes sure the directory exists, then
                                // starts an Aria download to Const.data_APK. Its returned ID
                                // becomes Const.downLoadID, the notification id and the guard
                                // value in onTaskRunning.
                                if (allGranted) {
                                    dialog.setResultListener(object : SimpleDialog.resultListener {
                                        override fun onYesClick() {
                                            LogUtil.d("检测路径是否存在${Const.data_FileDirPath}")
                                            WUtils.checkLocalFilePath(Const.data_FileDirPath)
                                            Const.downLoadID = Aria.download(this@MainActivity.baseContext).load(Const.downLoadUrl)
                                                .setFilePath(Const.data_APK).ignoreFilePathOccupy().create()
                                        }
                                    })
                                } else {
                                    // Without storage permission, Yes passes the URL to
                                    // downloadForWebView, and none of this class's Aria callbacks
                                    // or notifications are involved.
                                    dialog.setResultListener(object : SimpleDialog.resultListener {
                                        override fun onYesClick() {
                                            WUtils.downloadForWebView(this@MainActivity.baseContext, url)
                                        }
                                    })
                                }
                                dialog.show()
                            }
                    }
                }
            }

            // A failed update check is silent, and onFinally does nothing either way.
            override fun onFailure(code: String, info: String) {
            }

            override fun onFinally(isSuccess: Boolean, tag: String?) {
            }
        })
    }


    /**
     * 更新通知栏中的下载大小
     */
    private fun initAllSize(task: DownloadTask?) {
        // Builds "current/total" from currentProgress and entity.fileSize, each passed through
        // formatFileSize. A null task or null fileSize throws NullPointerException.
        val sizeText = "${WUtils.formatFileSize(task!!.currentProgress.toDouble())}/${WUtils.formatFileSize(
            task.entity?.fileSize!!.toDouble()
        )}"
        remoteViews?.setTextViewText(
            R.id.textSize,
            sizeText
        )
    }

    /**
     * 创建通知栏
     */
    private fun initNotifySet() {
        // The layout is created once with an empty 0-of-100 bar, "0%" and no size. RemoteViews can
        // only be changed through setter calls like these, and only reach the notification when it
        // is posted again.
        if (remoteViews == null) {
            remoteViews =
                RemoteViews(packageName, R.layout.layout_notifi_update)
            //通知栏本质上是一个Remoteviews，不可以当做一个普通view，不可以查找view再去设置属性和值的变化
            //所以这里不能使用findViewById
            remoteViews?.setProgressBar(R.id.progressBar, 100, 0, false)
            remoteViews?.setTextViewText(R.id.textSpeed, "0%")
            remoteViews?.setTextViewText(R.id.textSize, "")
        }
        // The manager, channel "1" and notification are set up once. IMPORTANCE_LOW with lights
        // and vibration off keeps repeated progress posts quiet.
        if (mNotifyManager == null) {
            mNotifyManager =
                getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel =
                    NotificationChannel(
                        "1",
                        "Channel1", NotificationManager.IMPORTANCE_LOW
                    )
                mChannel.enableLights(false)
                mChannel.lightColor = Color.RED
                mChannel.setShowBadge(true)
                mChannel.enableVibration(false)
                mNotifyManager?.createNotificationChannel(mChannel)
            }
            mNotification = NotificationCompat.Builder(this, "1")
                .setContent(remoteViews)
                .setTicker("正在下载")
                .setSmallIcon(R.mipmap.logo)
                .build()
        }
        // The Long ID is converted with toInt, which keeps its low 32 bits. onTaskRunning and
        // onTaskComplete use the same conversion, so their updates and cancels reach this
        // notification.
        mNotifyManager?.notify(Const.downLoadID.toInt(), mNotification)
    }


    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskCancel进行中,taskName = ${task?.taskName}")
    }

    @Download.onPre
    fun onPre(task: DownloadTask?) {
        LogUtil.d("下载任务onPre进行中,taskName = ${task?.taskName}")
        task?.apply {
            // initAllSize then replaces this text with the current/total form.
            remoteViews?.setTextViewText(R.id.textSize, "${this.entity.fileSize}")
            initAllSize(this)
        }
    }

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskStart进行中,taskName = ${task?.taskName}")
        // Posting the toast through runOnUiThread keeps it on the main thread, whichever thread
        // delivers the callback.
        runOnUiThread(object :Runnable{
            override fun run() {
                showToast("开始下载")
            }
        })
        // On the first start remoteViews is still null here, so these updates do nothing. The
        // notification begins with the defaults from initNotifySet, called next.
        task?.apply {
            remoteViews?.setTextViewText(R.id.textSize, "${this.entity.fileSize}")
            initAllSize(this)
        }
        initNotifySet()
    }

    @Download.onTaskPre
    fun onTaskPre(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskPre进行中,taskName = ${task?.taskName}")
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskRunning进行中,taskName = ${task?.taskName}")

        // Only runs when a URL and a nonzero ID are stored and the task key equals that URL, so
        // any other Aria task leaves the notification alone. Example: at 42 the bar shows 42 of
        // 100, the text reads 已下载42%, and the notification is posted again so the change appears.
        // At 100 the notification is cancelled.
        if (!Const.downLoadUrl.isNullOrBlank() && Const.downLoadID != 0L && task?.key == Const.downLoadUrl) {
            initAllSize(task)
            remoteViews?.setProgressBar(
                R.id.progressBar,
                100,
                task?.percent!!,
                false
            )
            remoteViews?.setTextViewText(
                R.id.textSpeed,
                "已下载${task?.percent}%"
            )
            LogUtil.d("download","已下载${task?.percent}%")
            mNotifyManager?.notify(Const.downLoadID.toInt(), mNotification)
            if (task?.percent == 100) {
                mNotifyManager?.cancel(Const.downLoadID.toInt())
            }
        }
    }

    @Download.onWait
    fun onWait(task: DownloadTask?) {
        LogUtil.d("下载任务onWait进行中,taskName = ${task?.taskName}")
        // Only the raw size text changes, and nothing is posted, so the shade shows it at the next
        // notify.
        task?.apply {
            remoteViews?.setTextViewText(R.id.textSize, "${this.entity.fileSize}")
        }
    }

    @Download.onTaskResume
    fun onTaskResume(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskResume进行中,taskName = ${task?.taskName}")
    }

    @Download.onNoSupportBreakPoint
    fun onNoSupportBreakPoint(task: DownloadTask?) {
        LogUtil.d("下载任务onNoSupportBreakPoint进行中,taskName = ${task?.taskName}")
    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskStop进行中,taskName = ${task?.taskName}")
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?, e: Exception?) {
        showToast("下载失败$e")
        LogUtil.d("下载任务onTaskFail进行中,taskName = ${task?.taskName}")
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask?) {
        LogUtil.d("下载任务onTaskComplete进行中,taskName = ${task?.taskName}")
        // Cancels the notification and clears both Const values, so later onTaskRunning calls fail
        // the guard. If task is null, the path passed to installApk becomes the text "null".
        mNotifyManager?.cancel(Const.downLoadID.toInt())
        Const.downLoadUrl = ""
        Const.downLoadID = 0
        WUtils.installApk(this.baseContext, task?.filePath.toString())
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so the exit transition is suppressed as well.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Unregisters this class from Aria before exitApp and the base teardown run.
        Aria.download(this).unRegister()
        MyApp.instance.exitApp()
        super.onDestroy()
    }

}
