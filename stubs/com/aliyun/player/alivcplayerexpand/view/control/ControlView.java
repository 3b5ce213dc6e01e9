// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.alivcplayerexpand.view.control;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 播放控制栏（空白层）。播放器被点击时显示或隐藏它。
 */
public class ControlView extends FrameLayout {

    public ControlView(Context context) {
        super(context);
    }

    /** 控制栏显示、隐藏的监听 */
    public interface OnControlViewHideListener {
        void onControlViewHide();

        void onControlViewShow();
    }
}
