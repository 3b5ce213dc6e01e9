/*
 * Full-screen player view for the app-wide player held in MyApp (player, playingSource,
 * playingList, isSeeking). Once onCreate has run, a Handler loop polls the player every 200 ms and
 * copies play state, position and duration into the views. The shared isSeeking flag links the
 * pieces: a seek-bar drag raises it, which freezes the loop's progress writes and blocks the ±15
 * s, previous and next buttons. A drag past the source's free length pauses playback and posts
 * "EB_RefreshMusic", which getMusic turns into a setData redraw. Closing through finish or
 * onDestroy removes the loop callback.
 */
package com.evnorix.orange.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import com.aliyun.player.alivcplayerexpand.util.TimeFormater
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.bean.ShareInfoBean
import com.evnorix.orange.databinding.DialogAudioBinding
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.widget.dialog.BottomPlayListDialog
import com.evnorix.orange.widget.dialog.BottomShareDialog
import com.evnorix.orange.widget.dialog.SimpleDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *仿写播放器
 */
class AudioDialogA : BaseA() {
    companion object {
        /**
         * No extras are passed, because the screen reads everything it shows from MyApp's shared
         * state.
         */
        fun enterThis(context: Context) {
            val intent = Intent(context, AudioDialogA::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: DialogAudioBinding
    /**
     * Used only to schedule runnable; handleMessage adds nothing beyond super.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    /**
     * Starts 1000 ms after onCreate and then re-runs itself every 200 ms. Each tick mirrors the
     * player into the play icon, time label and seek bar.
     */
    val runnable = object : Runnable {
        override fun run() {
            // Re-posting first keeps the 200 ms loop alive even when this run returns early or
            // throws after this line; it stops only when finish or onDestroy removes the callback.
            handler.postDelayed(this, 200)
            //刷新播放按钮状态
            if (MyApp.player != null) {
                binding.playState.setImageResource(if (MyApp.player!!.isPlaying) R.drawable.img_audio_pause else R.drawable.img_audio_play)
            }
            // During a drag the bar and label are left alone, so the thumb stays where the user
            // holds it. The play icon above still updates.
            if (MyApp.isSeeking) {
                return
            }

            //正常播放器状态下，一直保持刷新进度条
            if (MyApp.player != null && MyApp.playingSource != null) {
                LogUtil.d("$TAG" + "设置数据MyApp.playingSource!!.isPlaying=${MyApp.playingSource!!.isPlaying},--MyApp.player!!.videoPosition=${MyApp.player!!.videoPosition}")
                binding.tvPosition.text = TimeFormater.formatMs(MyApp.player!!.videoPosition!!.toInt())
                val seekProgress = MyApp.player!!.videoPosition
                LogUtil.d("${TAG}seekProgress=$seekProgress")
                binding.seekBar.progress = seekProgress!!.toInt()
                // Copies the live playing flag back into the shared source, so setData and other
                // readers of bean.isPlaying see the real state.
                MyApp.playingSource!!.isPlaying = MyApp.player!!.isPlaying
                // Max only ever grows here. Example: if a tick runs before setData's delayed step,
                // a position of 5000 ms exceeds the default max of 100. Progress was already
                // clamped to 100 above, so max becomes the duration and the bar catches up on the
                // next tick.
                if (seekProgress.toInt() > binding.seekBar.getMax()) {
                    binding.seekBar.setMax(MyApp.player!!.duration)
                }
            }
        }
    }

    /**
     * Any String posted on the default EventBus reaches this method, but only "EB_RefreshMusic"
     * acts. It redraws from the current source, for example after the free-length pause below.
     */
    @Subscribe
    public fun getMusic(text: String) {
        if ("EB_RefreshMusic" == text) {
            LogUtil.d("${this.javaClass.simpleName}收到了刷新音乐消息=" + MyApp.playingSource)
            if (MyApp.playingSource != null)
                setData(MyApp.playingSource!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_top, 0)
        binding = DialogAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBarVisiabale(false)
        initImmerBar(true, false, R.id.iv_down)
        handler.postDelayed(runnable, 1000)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Fires for user drags and for the loop's progress writes alike, so the label
                // always matches the thumb.
                binding.tvPosition.text = TimeFormater.formatMs(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LogUtil.d("$TAG" + "seekBar--onStartTrackingTouch--progress=${seekBar.progress}")
                MyApp.isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (MyApp.player != null && MyApp.playingSource != null) {
                    LogUtil.d("$TAG" + "seekBar--onStopTrackingTouch--progress=${seekBar.progress},free_length=${MyApp.playingSource!!.free_length!!.toInt() * 1000}\nseekBar.progress >= MyApp.playingSource!!.free_length.toInt() * 1000=${seekBar.progress >= MyApp.playingSource!!.free_length!!.toInt() * 1000}")
                    // free_length is in seconds and progress in milliseconds. With free_length 30,
                    // a drag to 45000 is clamped to 30000, playback pauses and the purchase dialog
                    // appears.
                    if (seekBar.progress >= MyApp.playingSource!!.free_length!!.toInt() * 1000) {
                        seekBar.progress = MyApp.playingSource!!.free_length!!.toInt() * 1000
                        // This branch skips seekChange, so the flag is cleared directly. Without
                        // that, the loop would keep the bar frozen.
                        MyApp.isSeeking = false
                        MyApp.player!!.pause()
                        MyApp.playingSource!!.isPlaying = false
                        EventBus.getDefault().post("EB_RefreshMusic")
                        SimpleDialog(this@AudioDialogA, "请购买后播放", false).show()
                        return
                    } else {
                        // Inside the free length, the chosen millisecond position is passed to
                        // MyApp.seekChange. This branch does not clear isSeeking itself.
                        MyApp.seekChange(seekBar.progress,baseContext)
                    }
                } else {
                    // With nothing to seek, the drag ends here; isSeeking is cleared for the same
                    // reason as in the branch above.
                    MyApp.isSeeking = false
                }
            }
        })
        // Fills the views at once when a source is already loaded. Otherwise they wait for an
        // "EB_RefreshMusic" post or the loop.
        if (MyApp.playingSource != null)
            setData(MyApp.playingSource!!)
    }

    /**
     * 关闭播放页
     */
    public fun clearMusicInfo() {
        finish()
    }

    /**
     * Title, icon and cover are set right away, with the cover taken from the shared playlist.
     * Duration and seek-bar max are set 500 ms later, reading the player at that moment.
     */
    private fun setData(bean: LessonDetailBean.MediaListBean.DataBean) {
        GlideUtils.showImg(baseContext, binding.cover, MyApp.playingList!!.expert_logo)
        binding.playState.setImageResource(if (bean.isPlaying) R.drawable.img_audio_pause else R.drawable.img_audio_play)
        binding.title.text = bean.title
        if (MyApp.player != null && MyApp.player!!.videoPosition != null) {
            binding.tvPosition.text = TimeFormater.formatMs(MyApp.player!!.videoPosition!!.toInt())
            binding.seekBar.postDelayed(object : Runnable {
                override fun run() {
                    binding.tvDuration.text = TimeFormater.formatMs(MyApp.player!!.duration)
                    LogUtil.d("${TAG}音乐正播放到${MyApp.player!!.videoPosition},总长${MyApp.player!!.duration}")
                    binding.seekBar.max = MyApp.player!!.duration
                    // A position of -1 is skipped, so the bar keeps its current progress.
                    if (MyApp.player!!.videoPosition != null && MyApp.player!!.videoPosition!!.toInt() != -1) {
                        binding.seekBar.progress = MyApp.player!!.videoPosition!!.toInt()
                    }
                }
            }, 500)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_down -> {
                finish()
            }
            R.id.share -> {
                if (MyApp.playingSource != null) {
                    val bean = ShareInfoBean(
                        MyApp.playingSource!!.title,
                        MyApp.playingList!!.expert_logo,
                        MyApp.playingList!!.expert_description,
                        MyApp.playingSource!!.invite_url
                    )

                    // The title and invite link come from the current source; the logo and
                    // description come from the shared playlist.
                    BottomShareDialog(baseContext, bean).show()
                }
            }
            R.id.play_list -> {
                BottomPlayListDialog(this).show()
            }
            // Example: at 10000 ms the check 10000 <= 15000 holds, so playback seeks to 0. At
            // 40000 ms it seeks to 25000. MyApp.seekEnd follows either way.
            R.id.left15 -> {
                if (MyApp.isSeeking) {
                    return
                }
                if (MyApp.player != null) {
                    val player = MyApp.player!!
                    if (player.videoPosition!!.toInt() <= 15 * 1000) {
                        player.seekTo(0)
                    } else {
                        player.seekTo(player.videoPosition!!.toInt() - 15 * 1000)
                    }
                    MyApp.seekEnd()
                }
            }
            // Example: with duration 60000 at position 50000, 65000 reaches the duration, so
            // playback seeks to the end. At position 30000 it seeks to 45000.
            R.id.right15 -> {
                if (MyApp.isSeeking) {
                    return
                }
                if (MyApp.player != null && MyApp.playingSource != null) {
                    val player = MyApp.player!!
                    if (player.duration <= player.videoPosition!!.toInt() + 15 * 1000) {
                        player.seekTo(player.duration)
                    } else {
                        player.seekTo(player.videoPosition!!.toInt() + 15 * 1000)
                    }
                    MyApp.seekEnd()
                }
            }
            // Play or pause is handed to MyApp. The icon catches up on the next loop tick.
            R.id.play_state -> {
                MyApp.changePlayState(baseContext)
            }
            R.id.prev -> {
                if (MyApp.isSeeking) {
                    return
                }
                MyApp.instance.playPrev(baseContext)
            }
            R.id.next -> {
                if (MyApp.isSeeking) {
                    return
                }
                MyApp.instance.apply {
                    playNext(false, this@AudioDialogA.baseContext)
                }
            }
        }
    }

    override fun onDestroy() {
        // A screen destroyed without finish, as on rotation, also stops its refresh loop; the new
        // instance starts its own in onCreate.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * The loop is removed before super.finish, so it stops as soon as closing begins. The
     * slide-to-bottom exit pairs with the top entry animation set in onCreate.
     */
    override fun finish() {
        handler.removeCallbacks(runnable)
        super.finish()
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }
}
