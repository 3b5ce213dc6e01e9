/*
 * Shows a live course's detail screen: a 16:9 player on top, three tabbed fragments below
 * (details, interaction, lessons) and a buy bar. onCreate sets up the tabs and the player first,
 * then getDetail fetches the course by the "id" extra. The result fills the details tab, the
 * title, the price and the buy bar. It also picks what plays: the live stream via
 * getLive/playLive, or the looping intro video via playVideo. The course data is shared through
 * mBean, chatRoomId and the playError flag. onActivityResult reruns getDetail on RESULT_OK, so a
 * returning screen refreshes permission and playback.
 */
package com.evnorix.orange.ui.page01.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.aliyun.player.IPlayer
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.view.control.ControlView
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.LiveSts
import com.aliyun.player.source.UrlSource
import com.aliyun.svideo.common.utils.FileUtils
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LiveDetailBean
import com.evnorix.orange.bean.LivePathBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityLiveBinding
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.ui.page01.video.VideoChooseLessonFG
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.dialog.SimpleDialog

import java.text.SimpleDateFormat
import java.util.Date

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * 公开课详情
 */

class LiveDetailA : BaseA() {

    private lateinit var binding: ActivityLiveBinding
    /**
     * Read lazily from the "id" extra that enterThis puts in the intent; the !! throws if the
     * screen was started without it.
     */
    val liveId by lazy { intent.getStringExtra("id")!! }

    /**
     * The order must match the tab titles in initTab; other methods reach these fragments by index
     * (0 details, 1 interaction, 2 lessons) and cast them.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        LiveDetailFG().newInstance(),
        LiveInteractFG().newInstance(),
        LiveLessonFG().newInstance()

    )

    /**
     * Stays null until getDetail succeeds; the buy click returns early on null, and the
     * orientation listener then treats the permission as missing and shows the buy bar.
     */
    var mBean: LiveDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBarVisiabale(false)
        initImmerBar(false, layoutId = R.id.title_bar)
        // Pauses any audio held in the app-wide player before video starts, and posts an event so
        // other screens can refresh their playing state.
        if (MyApp.playingSource != null) {
            MyApp.player?.pause()
            MyApp.playingSource!!.setPlaying(false)
            EventBus.getDefault().post("EB_RefreshMusic")
        }
        // Sets the player to a 16:9 height from the screen width using integer math, e.g. width
        // 1080 gives 1080*9/16 = 607.
        binding.videoView.layoutParams.height = WUtils.getScreenWidth(baseContext) * 9 / 16
        // The title text overlay is shown only in full screen while the player controls are
        // visible; in portrait it stays hidden either way.
        binding.videoView.setOnControlViewHideListener(object : ControlView.OnControlViewHideListener {
            override fun onControlViewHide() {
                if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                    binding.titleTv.visibility = View.GONE
                } else {
                    binding.titleTv.visibility = View.GONE
                }
            }

            override fun onControlViewShow() {
                if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                    binding.titleTv.visibility = View.VISIBLE
                } else {
                    binding.titleTv.visibility = View.GONE
                }
            }
        })

        initTab()
        initVideo()

        // The lessons tab gets the course id before the detail request is sent, so it does not
        // depend on that response.
        if (fragments[2] is LiveLessonFG) {
            (fragments[2] as LiveLessonFG).setLiveId(liveId)
        }
        getDetail()
    }


      /**
       * Asks the server for the stream address of this course; a non-null result starts live
       * playback, and a failed request shows its message as a toast in onFinally.
       */
      fun getLive() {
        val starRequest = StarRequest()
        starRequest.livePath(liveId, object : MvpCallBack<LivePathBean>() {
            override fun onSuccess(obj: LivePathBean?, strMsg: String?) {
                if (obj != null) {
                    playLive(obj.play_url)

                }
            }

            override fun onFailure(code: String?, fail: String?) {

            }

            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (!isSuccess) {
                    showToast(result)
                }
            }

        })
    }


    /**
     * Empty until a detail response arrives, then holds the chat room id from that response.
     */
    var chatRoomId = ""

    /**
     * 发送聊天消息
     */
    fun comment(text: String) {

        // Forwards the text to the interaction tab; the cast assumes index 1 holds a
        // LiveInteractFG.
        if (!fragments[1].isDetached) {
            (fragments[1] as LiveInteractFG).publishComment(text)
        }
    }

    /**
     * 初始化TAB
     */
    private fun initTab() {
        // The titles mean details, interaction and lessons, in the same order as the fragments
        // list.
        val tabTitle = mutableListOf("详情", "互动", "课程")
        val commonNavigator = CommonNavigator(baseContext)
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = SimplePagerTitleView(baseContext)
                pagerTitleView.normalColor = resources.getColor(R.color.black)
                pagerTitleView.selectedColor = resources.getColor(R.color.main)
                pagerTitleView.textSize = 15f
                pagerTitleView.text = tabTitle[index]
                pagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                // Each title takes a third of the screen width, so the three tabs fill one row.
                pagerTitleView.width = WUtils.getScreenWidth(baseContext) / 3
                pagerTitleView.gravity = Gravity.CENTER
                return pagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(baseContext)
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                linePagerIndicator.setColors(resources.getColor(R.color.main))
                return linePagerIndicator
            }

        }
        commonNavigator.adapter = commonNavigatorAdapter
        // On a page change this builds a fresh title view, marks it selected, and then notifies
        // the adapter so the navigator redraws its titles.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                commonNavigatorAdapter.getTitleView(baseContext, position).onSelected(position, tabTitle.size)
                commonNavigatorAdapter.notifyDataSetChanged()

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }
        })

        binding.indicator.navigator = commonNavigator
        // Links the indicator to the pager so the underline follows swipes and page changes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        // A limit equal to the page count keeps all three fragments from being destroyed as the
        // user swipes between them.
        binding.viewPager.offscreenPageLimit = fragments.size
        // The pager hands out the pre-built fragment instances rather than creating new ones per
        // position.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager
        ) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
    }


    /**
     * Sets two live data sources on the player for the same address; the second one also carries
     * the access key id, secret and security token from MyApp.ossBean, and each of those is null
     * if ossBean is null.
     */
    fun playLive(playUrl: String) {
        binding.videoView.hideProgress()
        val liveSts = LiveSts()
        liveSts.setUrl(playUrl)
        binding.videoView.setLiveStsDataSource(liveSts)
        val liveSts2 = LiveSts()
        liveSts2.setUrl(playUrl)
        liveSts2.setAccessKeyId(MyApp.ossBean?.accessKeyId)
        liveSts2.setAccessKeySecret(MyApp.ossBean?.accessKeySecret)
        liveSts2.setSecurityToken(MyApp.ossBean?.securityToken)
        binding.videoView.setLiveStsDataSource(liveSts2)
        binding.videoView.setAutoPlay(true)
    }



    /**
     * 播放视频
     */
    private var playError = false
    /**
     * playError works as a one-shot guard. getDetail resets it to false, the first call here plays
     * and sets it to true, and later calls return at once. So the error listener's retry plays the
     * intro at most once per detail load.
     */
    fun playVideo(logo: String, path: String) {
        if (playError) {
            return
        }
        // The intro is set to loop, so it repeats until something else is played.
        binding.videoView.showProgress()
        binding.videoView.setCoverUri(logo)
        val ds = UrlSource()
        ds.setUri(path)
        binding.videoView.setLocalSource(ds)
        binding.videoView.setAutoPlay(true)
        binding.videoView.setLoop(true)
        playError = true;
    }

    /**
     * 获取公开课详情
     */
    private fun getDetail() {
        // Fetches the course detail; on a non-null result it updates the UI, picks playback,
        // installs the error fallback and joins the chat room, in that order.
        val request = StarRequest()
        request.liveDetail(liveId, object : MvpCallBack<LiveDetailBean>() {
            override fun onSuccess(obj: LiveDetailBean?, strMsg: String?) {
                if (obj != null) {
                    mBean = obj
                    /**
                     * 详情
                     */
                    if (fragments[0] is LiveDetailFG) {
                        (fragments[0] as LiveDetailFG).setData(obj)
                    }
                    // Stored for other code in this screen that needs the chat room of this
                    // course.
                    chatRoomId = obj.chatroom_id
                    binding.videoView.setCoverUri(obj.logo)

                    binding.tvPrice.text = obj.price
                    // "1" means the user already has access, so the buy bar is hidden; any other
                    // value, including null, shows it.
                    binding.llBottom.visibility = if ("1" == obj.is_have_permission) View.GONE else View.VISIBLE
                    binding.titleTv.text = obj.title
                    // Clears the guard so the playVideo call below, and one retry from the error
                    // listener, can run for this response.
                    playError=false
                    if ("1" == obj.is_have_permission) {
                        LogUtil.d("转化后的时间为" + dateFormat.parse(obj.start_time) + ",目前的时间为Date=" + Date())
                        // start_time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern in the
                        // default time zone; a start before now means the class has begun and the
                        // stream is requested, otherwise the intro plays. A value that does not
                        // match the pattern throws ParseException from parse.
                        if (dateFormat.parse(obj.start_time).compareTo(Date()) < 0) {
                            getLive()
                        } else {
                            playVideo(obj.logo, obj.intro_url)
                        }
                    } else {
                        // Without access, a non-cancellable-looking prompt asks the user to buy
                        // first, and the intro video plays in the meantime.
                        SimpleDialog(baseContext, "请购买后播放", false).show()

                        playVideo(obj.logo, obj.intro_url)
                    }

                    // On any player error the intro is played again unless the screen is closing;
                    // playError limits this to one attempt per detail load.
                    binding.videoView.setOnErrorListener(object : IPlayer.OnErrorListener {
                        override fun onError(info: ErrorInfo?) {
                            if (isFinishing) {
                                return
                            }
                            playVideo(obj.logo, obj.intro_url)
                        }
                    })

                    // Joins the chat room named in the response through the chat client; success
                    // and failure are only logged.
                    EMClient.getInstance().chatroomManager()
                        .joinChatRoom(obj.chatroom_id, object : EMValueCallBack<EMChatRoom> {
                            override fun onSuccess(value: EMChatRoom?) {
                                LogUtil.d("加入环信聊天室成功" + obj.chatroom_id)
                            }

                            override fun onError(error: Int, errorMsg: String) {
                                LogUtil.d("加入环信聊天室" + obj.chatroom_id + "失败error=" + error + ",errorMsg=" + errorMsg)
                            }

                        })
                }
            }

            override fun onFailure(code: String?, fail: String?) {

            }

            // Both requests report failure here rather than in onFailure, showing the result text
            // as a toast.
            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (!isSuccess) {
                    showToast(result)
                }
            }

        })
    }

    /**
     * Initialized at construction, before onCreate runs, so getDetail can use it even though it is
     * declared further down.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * In full screen the back arrow returns the player to portrait; only in portrait does it close
     * the screen.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.title_back -> {
                if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                    binding.videoView.changedToPortrait(true)
                } else {
                    finish()
                }
            }

            R.id.img_title_right -> {

                showToast("菜单")
            }

            // Buying needs the loaded detail; its title, description, price and logo go to the pay
            // screen, and the empty strings fill parameters this screen has no value for.
            R.id.ll_buy -> {
                if (mBean == null) return
                PayA.enterThis(
                    this,
                    liveId,
                    mBean!!.title,
                    "",
                    "",
                    mBean!!.description,
                    mBean!!.price,
                    "",
                    mBean!!.logo
                )

            }
        }
    }

    /**
     * Keeps the screen on, turns on auto play and starts network watching. The orientation
     * listener resizes the player: full screen fills the parent and hides the buy bar. Portrait
     * restores the 16:9 size and shows the buy bar based on mBean's permission.
     */
    private fun initAliyunPlayerView() {
        binding.videoView.setKeepScreenOn(true)
        binding.videoView.setAutoPlay(true)
        binding.videoView.enableNativeLog()

        binding.videoView.startNetWatch()
        binding.videoView.setOrientationChangeListener { orientation, screenMode ->
            val layoutParams = binding.videoView.layoutParams
            if (screenMode == AliyunScreenMode.Full) {
                if (binding.videoView.controlViewVisible()) {
                    binding.titleTv.visibility = View.VISIBLE
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding. llBottom.visibility = View.GONE
            } else {
                if (binding.videoView.controlViewVisible()) {
                    binding.titleTv.visibility = View.GONE
                }
                binding. llBottom.visibility = if ("1" == mBean?.is_have_permission) View.GONE else View.VISIBLE
                layoutParams.width = ScreenUtils.getWidth(baseContext)
                layoutParams.height = ScreenUtils.getWidth(baseContext) * 9 / 16
            }
        }
    }

    /**
     * 初始化播放配置
     */
    private fun initPlayerConfig() {
        // Copies the shared GlobalPlayerConfig values into the player's config object, then writes
        // the edited object back through the setter so they apply.
        binding.videoView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType)
        binding.videoView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode)
        binding.videoView.setRenderRotate(GlobalPlayerConfig.mRotateMode)
        val mPlayerConfig = binding.videoView.playerConfig
        mPlayerConfig.mStartBufferDuration =
            GlobalPlayerConfig.PlayConfig.mStartBufferDuration //开始缓冲时间
        mPlayerConfig.mHighBufferDuration =
            GlobalPlayerConfig.PlayConfig.mHighBufferDuration //高缓冲时间
        mPlayerConfig.mMaxBufferDuration =
            GlobalPlayerConfig.PlayConfig.mMaxBufferDuration //最大缓冲时间
        mPlayerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime //最大延迟时间
        mPlayerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout //网络超时时间
        mPlayerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize //最大的probe的大小
        mPlayerConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer //referer
        mPlayerConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy //httpproxy
        mPlayerConfig.mNetworkRetryCount =
            GlobalPlayerConfig.PlayConfig.mNetworkRetryCount //开始点播网络失败重试次数
        mPlayerConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei //sei回调开关
        mPlayerConfig.mClearFrameWhenStop =
            GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop //停止时是否清屏
        binding.videoView.playerConfig = mPlayerConfig

        //缓存配置
        initCacheConfig()

        LogUtil.d("cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir + " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration + " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration + " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration + " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime + " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache + " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS + " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB)
    }

    /**
     * 初始化缓存配置
     */
    private fun initCacheConfig() {
        // The cache directory is also written into GlobalPlayerConfig, so the log line in
        // initPlayerConfig prints the newly computed path.
        val cacheConfig = CacheConfig()
        //缓存目录的位置
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH
        //开启缓存功能
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        binding.videoView.setCacheConfig(cacheConfig)
    }

    /**
     * Installs the completion listener before the view and config setup. On completion, playNext
     * runs only when the fragment at index 1 is a VideoChooseLessonFG, and any exception there is
     * printed and swallowed.
     */
    private fun initVideo() {
        binding.videoView.setOnCompletionListener(object : IPlayer.OnCompletionListener {
            override fun onCompletion() {
                LogUtil.d("阿里云播放器OnCompletionListener")
                try {
                    if (fragments[1] is VideoChooseLessonFG) {
                        (fragments[1] as VideoChooseLessonFG).playNext()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        initAliyunPlayerView()
        initPlayerConfig()
    }

    /**
     * Any RESULT_OK return, such as from a screen opened for a result, reloads the detail so
     * access, price and playback match the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            getDetail()
        }
    }

    /**
     * Mirrors the back arrow: leaves full screen first and consumes the key; other keys go to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                binding.videoView.changedToPortrait(true)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The player is paused whenever the screen leaves the foreground; onResume, onStop and
     * onDestroy below forward the matching lifecycle call to the player view.
     */
    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        binding.videoView.onResume()
        super.onResume()
    }

    override fun onStop() {
        binding.videoView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.videoView.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Starts this screen for the given course id, which liveId later reads from the "id"
         * extra.
         */
        fun enterThis(context: Context, id: String) {
            val intent = Intent(context, LiveDetailA::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
