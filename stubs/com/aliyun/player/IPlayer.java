// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

/**
 * 播放器的监听接口和渲染枚举。
 */
public interface IPlayer {

    /** 渲染镜像 */
    enum MirrorMode {
        MIRROR_MODE_NONE
    }

    /** 渲染旋转角度 */
    enum RotateMode {
        /**
         * The SDK also has ROTATE_90, ROTATE_180 and ROTATE_270.
         */
        ROTATE_0
    }

    /** 播放中周期性回调 */
    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }
}
