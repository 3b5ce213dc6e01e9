/*
 * Acts as the process-wide Application and holds shared audio playback state in its companion
 * object. It drives one lazily created player through a flattened track list and enforces a
 * free-preview length per track. It also refreshes storage credentials on a 45-second timer that
 * starts whenever the app returns to the foreground, and initialises third-party SDKs at startup.
 * onCreate must run before instance or context are read. setPlayingData should precede playNext or
 * playPrev, and ossBean must have arrived before changeMusicInfo can give the player a source.
 */
package com.evnorix.orange

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import androidx.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.source.VidSts
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.evnorix.orange.base.BaseApp
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.ui.login.LoginA
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.utils.network.NetStateReceiver
import com.evnorix.orange.utils.ossutils.OssBean
import com.evnorix.orange.widget.dialog.SimpleDialog
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class MyApp : BaseApp() {

    /**
     * Every screen reads and writes these statics directly. instance and context are assigned only
     * in onCreate, so reading either one earlier throws.
     */
    companion object {
        /**
         * Holds the credentials parsed by getOssConfig and is replaced on each response. While it
         * is null, changeMusicInfo sets no playback source.
         */
        var ossBean: OssBean? = null
        lateinit var instance: MyApp
        var TAG = "orange"
            private set
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var context: Context by Delegates.notNull()
            private set

        /**
         * 判断是否已经登录，未登录且skipLogin为true时跳转登录页
         * false:代表未登录，否则代表已登录
         */
        fun loginValid(skipLogin: Boolean = true): Boolean {
            // Login state depends only on whether the "Token" key exists, not on its value.
            if (SpUtil.getInstance().existKey("Token")) {
                return true
            } else {
                if (skipLogin) {
                    LoginA.enterThis(context)
                }
            }
            return false
        }

        /**
         * 是否正在拖动进度
         */
        var isSeeking = false

        /*
        单首音频播放对象
         */
        var player: AliyunVodPlayerView? = null

        /**
         * Written by the lifecycle callbacks. It becomes true when the started-activity count
         * leaves zero and false when the count returns to zero.
         */
        var isForeground = true

        var playingList: LessonDetailBean? = null

        var playingSource: LessonDetailBean.MediaListBean.DataBean? = null

        /**
         * Index into playingListData, where -1 means no track is selected. changeMusicInfo sets it
         * by matching video_id, and playNext and playPrev move it.
         */
        var mCurrentPosition: Int = -1//当前播放的下标
        /**
         * 章节列表和分类下标
         */
        var mGroupPosition = -1

        var mChildPosition = -1

        /**
         * Flat list of every track across all media_list groups, kept in group order; playNext and
         * playPrev index into it.
         */
        var playingListData: MutableList<LessonDetailBean.MediaListBean.DataBean>? = java.util.ArrayList()

        /**
         * Flattens the lesson, so groups of 3 and 2 items give 5 entries with the first group
         * first. mCurrentPosition is left untouched here.
         */
        fun setPlayingData(bean: LessonDetailBean) {
            playingList = bean
            // exitApp and changeMusicInfo(null) set the list to null, so it is recreated before
            // being cleared and filled.
            if (playingListData == null) {
                playingListData = java.util.ArrayList()
            }
            playingListData?.clear()
            bean.media_list.forEach {
                it.data.forEach { playDataBean ->
                    playingListData?.add(playDataBean)
                }
            }
        }

        /**
         * A null bean stops the player and resets all playback state. Otherwise it switches to the
         * given track. Both paths end by posting "EB_RefreshMusic", but the early returns for a
         * paid or blank-id track skip that post.
         */
        fun changeMusicInfo(bean: LessonDetailBean.MediaListBean.DataBean?, baseContext: Activity) {
            if (bean == null) {
                player?.pause()
                player?.onStop()
                playingSource = null
                playingList = null
                playingListData = null

                //初始化章节列表及分类下标
                mGroupPosition = -1
                mChildPosition = -1
                mCurrentPosition = -1
            } else {
                //判断该音频是否免费，
                if (bean.play_flag != "1") {
                    // The dialog is skipped while the activity is finishing, because its window
                    // may already be going away.
                    if (!baseContext.isFinishing) {
                        SimpleDialog(baseContext, "请购买后播放", false).show()
                    }
                    return
                }

                // The player is built with the application context, so it is not tied to any one
                // screen.
                if (player == null) {
                    player = AliyunVodPlayerView(MyApp.context)
                }
                // Set on every track change, so a completion reaches the screen that started the
                // current track, not the one that made the player.
                player?.setOnCompletionListener {
                    instance.playNext(baseContext = baseContext)
                }
                // This check runs after the completion listener is replaced, so a blank id still
                // swaps the listener but leaves the source unchanged.
                if (bean.video_id.isNullOrBlank()) {
                    LogUtil.d("该音频video_id为空")
                    UIUtils.showCenterToast("资源id错误")
                    return
                }
                // The flag is set on this bean only. The previous track's isPlaying is not cleared
                // here.
                bean.isPlaying = true
                playingSource = bean
                // Without credentials no source is set, yet playingSource and the index below are
                // still updated.
                if (ossBean != null) {
                    val vidSts = VidSts()
                    vidSts.vid = bean.video_id
                    vidSts.accessKeyId = ossBean!!.accessKeyId
                    vidSts.accessKeySecret = ossBean!!.accessKeySecret
                    vidSts.securityToken = ossBean!!.securityToken
                    vidSts.region = "cn-shenzhen"
                    player!!.setVidSts(vidSts)
                    player!!.setAutoPlay(true)
                    // This local is captured by both listeners for this track only. It makes the
                    // purchase dialog appear once per crossing of the free limit, until a seek
                    // completes.
                    var isShowDialog: Boolean = false
                    player!!.setOnInfoListener { infoBean ->
                        val videoPostion = player!!.videoPosition//毫秒
                        // free_length is treated as seconds and videoPosition as milliseconds.
                        // With free_length 30 the limit is 30000, so at 30500 ms the player pauses
                        // and shows the trailer view.
                        if (videoPostion >= ((bean.free_length).toInt() * 1000)) {
                            //超出免费时长
                            player!!.showTrailersView("")
                            player!!.pause()
                            if (!isShowDialog) {
                                SimpleDialog(baseContext, "请购买后播放", false).show()
                                isShowDialog = true
                            }
                        } else {
                            player!!.hideTrailersView()
                        }
                    }

                    player!!.setOnSeekCompleteListener {
                        // Resetting the flag first means every completed seek that lands past the
                        // free length shows the dialog again.
                        isShowDialog = false
                        val videoPostion = player!!.videoPosition//毫秒
                        if (videoPostion >= ((bean.free_length).toInt() * 1000)) {
                            //超出免费时长
                            player!!.showTrailersView("")
                            player!!.pause()
                            if (!isShowDialog) {
                                SimpleDialog(baseContext, "请购买后播放", false).show()
                                isShowDialog = true
                            }
                        } else {
                            player!!.hideTrailersView()
                        }
                    }
                }
                // Linear scan over the list. If video_id values repeat, the last match wins; if
                // nothing matches, the index keeps its previous value.
                if (playingListData != null) {
                    for (i in 0 until playingListData!!.size) {
                        if (bean.video_id == playingListData!![i].video_id) {
                            mCurrentPosition = i
                        }
                    }
                }
            }
            EventBus.getDefault().post("EB_RefreshMusic")
        }

        /**
         * Toggles playback. When paused and already past the free length, it stays paused and
         * shows the dialog instead of starting. It dereferences player with !!, so a player must
         * exist whenever playingSource is set.
         */
        fun changePlayState(baseContext: Activity) {
            if (playingSource != null) {
                if (player!!.isPlaying) {
                    player?.pause()
                    playingSource!!.isPlaying = false
                } else {
                    //超过试听时长，无法播放
                    val videoPostion = player!!.videoPosition//毫秒
                    if (videoPostion >= ((playingSource!!.free_length).toInt() * 1000)) {
                        //超出免费时长
                        player?.pause()
                        SimpleDialog(baseContext, "请购买后播放", false).show()
                    } else {
                        player?.start()
                        playingSource!!.isPlaying = true
                    }
                }
            }
            EventBus.getDefault().post("EB_RefreshMusic")
        }

        /**
         * This replaces the seek-complete listener installed by changeMusicInfo. After a seek made
         * through here, that listener only syncs isPlaying and no longer runs the free-length
         * check.
         */
        fun seekEnd() {
            if (playingSource != null) {
                player?.setOnSeekCompleteListener {
                    playingSource!!.isPlaying = player!!.isPlaying
                    LogUtil.d("AudioDialogA更改进度结束,播放状态=" + playingSource!!.isPlaying + ",videoPosition=" + player!!.videoPosition)
                    // isSeeking stays true for one more second after the seek completes, and is
                    // then cleared from a background thread.
                    object : Thread() {
                        override fun run() {
                            sleep(1000)
                            LogUtil.d("AudioDialogA更改进度结束,播放状态=" + playingSource?.isPlaying + ",videoPosition=" + player?.videoPosition)
                            isSeeking = false
                        }
                    }.start()
                }
            }
        }

        /**
         * Creates the player if it is missing, with a completion listener bound to this activity.
         * It then seeks and lets seekEnd install the post-seek listener.
         */
        fun seekChange(position: Int, baseContext: Activity) {
            if (player == null) {
                player = AliyunVodPlayerView(MyApp.context)
                player?.setOnCompletionListener {
                    instance.playNext(baseContext = baseContext)
                }
            }
            player!!.seekTo(position)
            seekEnd()
        }

    }

    /**
     * Counts activities that have started but not yet stopped; a change from 0 to 1 marks a return
     * to the foreground.
     */
    private var activityCount = 0
    private var task = ossTimerTask()
    private var timer = Timer()

    /**
     * Releases the player and clears all playback state and indices. It also cancels the timer;
     * the next start from zero activities builds a new one in the catch below.
     */
    fun exitApp() {
        //app退出后销毁播放相关信息
        player?.pause()
        player?.onStop()
        player?.onDestroy()
        timer.cancel()
        player = null
        playingSource = null
        playingList = null
        playingListData = null
        //初始化章节列表及分类下标
        mGroupPosition = -1
        mChildPosition = -1
        mCurrentPosition = -1
    }

    /**
     * Declared inner so that run can call getOssConfig on this Application instance.
     */
    inner class ossTimerTask : TimerTask() {
        override fun run() {
            getOssConfig()
        }
    }

    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        /**
         * Activity创建时回调
         * @param activity
         * @param savedInstanceState
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d(TAG, "onCreated: " + activity.componentName.className)

        }


        /**
         * Activity启动时回调
         * @param activity
         */
        override fun onActivityStarted(activity: Activity) {
            Log.d(TAG, "onStart: " + activity.componentName.className)

            if (activityCount == 0) {
                //从后台切到前台
                try {
                    // Scheduling on a Timer that was just cancelled throws IllegalStateException.
                    // The catch branch therefore builds a fresh Timer and task, then fetches at
                    // once and every 45000 ms after that.
                    timer.cancel()
                    task = ossTimerTask()
                    timer.schedule(task, 0, 45 * 1000)
                } catch (e: Exception) {
                    timer.cancel()
                    timer = Timer()
                    task = ossTimerTask()
                    timer.schedule(task, 0, 45 * 1000)
                }
                isForeground = true
            }
            activityCount++
        }


        override fun onActivityPaused(activity: Activity) {
        }

        /**
         * Activity恢复时回调
         * @param activity
         */
        override fun onActivityResumed(activity: Activity) {
        }


        /**
         * Activity停止时回调
         * @param activity
         */
        override fun onActivityStopped(activity: Activity) {
            // The timer is not cancelled here, so the credential refresh keeps running after the
            // app moves to the background.
            activityCount--
            if (activityCount == 0) {
                //从前台切到后台
                isForeground = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        /**
         * Activity销毁时回调
         * @param activity
         */
        override fun onActivityDestroyed(activity: Activity) {
            Log.d(TAG, "onDestroy: " + activity.componentName.className)
        }
    }

    /**
     * 获取Oss配置
     */
    fun getOssConfig() {
        // A new client is built for each request, including each retry.
        val client = OkHttpClient()
        val request = Request.Builder().url("https://samplefinance.example/api/v1/uploadSTS").build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            // On failure it issues a fresh request right away.
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.d("获取OSS配置失败")
                getOssConfig()
            }

            override fun onResponse(call: Call, response: Response) {
                // The callback runs on an OkHttp worker thread, so ossBean is written from there.
                // If the body is null, Gson returns null and ossBean is cleared.
                val body = response.body?.string()
                LogUtil.d("获取OSS配置")
                try {
                    ossBean = Gson().fromJson(body, OssBean::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    getOssConfig()
                }
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.d("示例财经-----application----onCreate")
        instance = this
        context = applicationContext
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        //刷新控件的风格配置-底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColors()
            ClassicsFooter(context)
        }
        //刷新控件的风格配置-头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColors()
            ClassicsHeader(context)
        }
        // When the FirstOpen flag is true, the third-party SDKs are not started here; initThree is
        // public and can be called later.
        val firstOpen = SpUtil.getInstance().getBoolean("FirstOpen")
        LogUtil.d("MyAPP获取firstload" + firstOpen)
        if (!firstOpen) {
            // 初始化第三方服务
            initThree()
        }
    }

    // 初始化第三方服务
    fun initThree() {
        LogUtil.d("初始化第三方服务")
        //配置极光推送
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        //注册bugly
        initBugly()
        //配置框架
        initConfig()
        //初始化环信聊天
        initIM()
        //初始化第三方登录
        MobSDK.init(this, "", "")
    }

    /**
     * At the last index it wraps to 0 even when isFirst is set; isFirst otherwise forces 0. With
     * size 5, index 4 goes to 0, index 2 goes to 3, and index -1 goes to 0. changeMusicInfo may
     * then reset the index through its video_id scan.
     */
    fun playNext(isFirst: Boolean = false, baseContext: Activity) {
        //更新索引
        if (!playingListData.isNullOrEmpty()) {
            if (mCurrentPosition >= playingListData!!.size - 1) {
                mCurrentPosition = 0
            } else {
                if (isFirst) {
                    mCurrentPosition = 0
                } else {
                    mCurrentPosition++
                }
            }
            changeMusicInfo(playingListData!![mCurrentPosition], baseContext)
        }
    }

    /**
     * Index 0 or -1 wraps to the last entry, so with size 5, index 0 becomes 4.
     */
    fun playPrev(baseContext: Activity) {
        if (!playingListData.isNullOrEmpty()) {
            if (mCurrentPosition <= 0) {
                mCurrentPosition = playingListData!!.size - 1
            } else {
                --mCurrentPosition
            }
            changeMusicInfo(playingListData!!.get(mCurrentPosition), baseContext)
        }
    }

    private fun initIM() {
        val options = EMOptions()
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.acceptInvitationAlways = false
        options.autoTransferMessageAttachments = true
        options.autoDownloadThumbnail = true
        // getAppName looks up this process by pid in the running-process list and returns "" if it
        // is not found.
        var processAppName = getAppName(android.os.Process.myPid())
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回
        if (processAppName == "" || processAppName.toUpperCase() != packageName.toUpperCase()) {
            Log.e(TAG, "enter the service process!")
            // 则此application::onCreate 是被service 调用的，直接返回
            return
        }
        EMClient.getInstance().init(applicationContext, options)
    }

    private fun getAppName(pID: Int): String {
        var processName = ""
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in am.runningAppProcesses) {
            try {
                if (info.pid == pID) {
                    processName = info.processName
                    break
                }
            } catch (e: Exception) {
                continue
            }

        }
        return processName
    }

    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(this)
        strategy.appChannel = "samplefinance"//设置渠道
        strategy.appVersion = WUtils.getAppVersionName()      //App的版本
        strategy.appPackageName = "com.evnorix.orange"  //App的包名
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy)
    }

    private fun initConfig() {
        NetStateReceiver.registerNetworkStateReceiver(this)
        // On API 24 and above this installs an empty VM policy, replacing any earlier one so that
        // no VM-level checks, such as file URI exposure, are enforced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
    }

    override fun attachBaseContext(base: Context) {
        LogUtil.d("触发了attachBaseContext")
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so the base context is attached, and before onCreate,
        // so secondary dex classes are loadable during startup.
        MultiDex.install(this)
    }
}
