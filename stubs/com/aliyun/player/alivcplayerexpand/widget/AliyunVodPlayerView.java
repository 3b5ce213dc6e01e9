// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.alivcplayerexpand.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.trailers.TrailersView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * 播放器视图。不解码：播放时用主线程上的时钟推进播放位置（每 500 ms 一次，并回调 OnInfoListener），
 * 支持暂停、拖动、循环和播放完成回调。点播源没有时长信息，按固定的 10 分钟计；直播源没有时长，不会结束。
 */
public class AliyunVodPlayerView extends FrameLayout {
    private static final int TICK_MS = 500;
    /** 点播源的替代时长（毫秒） */
    private static final int STAND_IN_DURATION_MS = 10 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Runnable prepare = this::prepare;

    private final ControlView controlView;
    private final TrailersView trailersView;
    private final ProgressBar progressBar;

    /** 当前源（VidSts / LiveSts / UrlSource），null 表示没有源 */
    private Object source;
    /** 源的 vid 或地址，为空时准备失败 */
    private String sourceLocation;
    private boolean prepared;
    private int position;
    private int duration;
    private boolean playing;
    private boolean autoPlay;
    private boolean loop;
    private long lastTick;
    private boolean playingBeforeStop;

    private String coverUri;
    private boolean nativeLogEnabled;
    private boolean netWatching;
    private boolean hardwareDecoder = true;
    private IPlayer.MirrorMode mirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    private IPlayer.RotateMode rotateMode = IPlayer.RotateMode.ROTATE_0;
    private PlayerConfig playerConfig = new PlayerConfig();
    private CacheConfig cacheConfig;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private OnOrientationChangeListener orientationChangeListener;
    private ControlView.OnControlViewHideListener controlViewHideListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the real view, which builds a rendering surface and a player that decodes video, this
     * stub only stacks a blank ControlView, the trailer mask and a spinner.
     */
    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        trailersView = new TrailersView(context);
        trailersView.setVisibility(GONE);
        addView(trailersView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 点击播放器显示或隐藏控制栏
        setOnClickListener(v -> {
            boolean show = !controlViewVisible();
            controlView.setVisibility(show ? VISIBLE : GONE);
            if (controlViewHideListener != null) {
                if (show) {
                    controlViewHideListener.onControlViewShow();
                } else {
                    controlViewHideListener.onControlViewHide();
                }
            }
        });
    }

    // ---------------- 数据源 ----------------

    public void setVidSts(VidSts vidSts) {
        setSource(vidSts, vidSts.getVid(), STAND_IN_DURATION_MS);
    }

    public void setLiveStsDataSource(LiveSts liveSts) {
        setSource(liveSts, liveSts.getUrl(), 0);
    }

    public void setLocalSource(UrlSource urlSource) {
        setSource(urlSource, urlSource.getUri(), STAND_IN_DURATION_MS);
    }

    /** 换源：停止当前播放，位置归零，随后在主线程异步准备 */
    private void setSource(Object newSource, String location, int newDuration) {
        stopClock();
        playing = false;
        prepared = false;
        source = newSource;
        sourceLocation = location;
        position = 0;
        duration = newDuration;
        handler.removeCallbacks(prepare);
        handler.post(prepare);
    }

    private void prepare() {
        if (source == null) {
            return;
        }
        // This is the only error this stub reports; the real player also calls OnErrorListener for
        // network, authentication and decoding failures.
        if (sourceLocation == null || sourceLocation.trim().isEmpty()) {
            source = null;
            if (onErrorListener != null) {
                onErrorListener.onError(new ErrorInfo("source has no vid or url"));
            }
            return;
        }
        prepared = true;
        progressBar.setVisibility(GONE);
        if (autoPlay) {
            playing = true;
        }
        if (playing) {
            startClock();
        }
    }

    // ---------------- 播放控制 ----------------

    public void start() {
        if (source == null) {
            return;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        if (prepared) {
            startClock();
        }
    }

    public void pause() {
        if (playing && prepared) {
            advance();
        }
        playing = false;
        stopClock();
    }

    public void rePlay() {
        hideTrailersView();
        position = 0;
        start();
    }

    /** 跳到 ms 毫秒处，完成后回调 OnSeekCompleteListener */
    public void seekTo(int ms) {
        if (source == null) {
            return;
        }
        int target = Math.max(ms, 0);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        position = target;
        lastTick = SystemClock.uptimeMillis();
        // The real player calls OnSeekCompleteListener once the decoder has reached the new
        // position; here it fires on the next main-loop turn, and the position is already set
        // exactly to the clamped target.
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 当前播放位置（毫秒），没有源时为 -1 */
    public int getVideoPosition() {
        return source == null ? -1 : position;
    }

    /** 时长（毫秒），直播为 0 */
    public int getDuration() {
        return duration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    private void startClock() {
        handler.removeCallbacks(tick);
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopClock() {
        handler.removeCallbacks(tick);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += (int) (now - lastTick);
        if (duration > 0 && position > duration) {
            position = duration;
        }
        lastTick = now;
    }

    private void tick() {
        if (!playing || !prepared) {
            return;
        }
        advance();
        if (duration > 0 && position >= duration) {
            if (loop) {
                position = 0;
            } else {
                position = duration;
                playing = false;
                stopClock();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
                return;
            }
        }
        // 先排下一次，监听里调用 pause() 会把它撤掉
        handler.postDelayed(tick, TICK_MS);
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean());
        }
    }

    // ---------------- 生命周期 ----------------

    public void onResume() {
        if (playingBeforeStop) {
            playingBeforeStop = false;
            start();
        }
    }

    public void onStop() {
        playingBeforeStop = playing;
        pause();
    }

    public void onDestroy() {
        pause();
        handler.removeCallbacksAndMessages(null);
        source = null;
        sourceLocation = null;
        prepared = false;
        position = 0;
        duration = 0;
        playingBeforeStop = false;
    }

    // ---------------- 监听 ----------------

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void setOnControlViewHideListener(ControlView.OnControlViewHideListener listener) {
        controlViewHideListener = listener;
    }

    public void setOnTrailerViewClickListener(TrailersView.OnTrailerViewClickListener listener) {
        trailersView.setOnTrailerViewClickListener(listener);
    }

    // ---------------- 界面 ----------------

    /** 显示试看结束遮罩 */
    public void showTrailersView(String url) {
        trailersView.setVisibility(VISIBLE);
    }

    public void hideTrailersView() {
        trailersView.setVisibility(GONE);
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    public boolean controlViewVisible() {
        return controlView.getVisibility() == VISIBLE;
    }

    /** 是否保持屏幕常亮（页面以 isKeepScreenOn 属性读写） */
    public boolean isKeepScreenOn() {
        return getKeepScreenOn();
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        super.setKeepScreenOn(keepScreenOn);
    }

    /**
     * The real view shows this image as a cover before playback; here the URI is only kept and
     * nothing is drawn.
     */
    public void setCoverUri(String uri) {
        coverUri = uri;
    }

    /**
     * Only a flag is set; the real method turns on the native SDK's logging, while nothing here
     * writes a log.
     */
    public void enableNativeLog() {
        nativeLogEnabled = true;
    }

    /**
     * Only a flag is set; the real method starts watching network changes, and this stub never
     * reacts to them.
     */
    public void startNetWatch() {
        netWatching = true;
    }

    // ---------------- 屏幕模式 ----------------

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /** 切换小屏/全屏，并设置所在 Activity 的方向 */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        if (mode == null || mode == screenMode) {
            return;
        }
        boolean fromPort = screenMode == AliyunScreenMode.Small;
        screenMode = mode;
        Activity activity = findActivity();
        if (activity != null) {
            if (mode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse
                        ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(fromPort, mode);
        }
    }

    /** 回到竖屏小屏 */
    public void changedToPortrait(boolean fromPort) {
        if (screenMode == AliyunScreenMode.Small) {
            return;
        }
        screenMode = AliyunScreenMode.Small;
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(fromPort, AliyunScreenMode.Small);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------- 配置 ----------------

    public void setEnableHardwareDecoder(boolean enable) {
        // This setter and the mirror, rotate, player-config and cache-config setters below only
        // store their argument; the real view hands each to its player, so none of them changes
        // how this clock-driven stub plays.
        hardwareDecoder = enable;
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        mirrorMode = mode;
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        rotateMode = mode;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config;
    }

    public void setCacheConfig(CacheConfig config) {
        cacheConfig = config;
    }

    /** 小屏、全屏切换的监听 */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }
}
