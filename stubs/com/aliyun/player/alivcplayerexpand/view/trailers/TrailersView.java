// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.alivcplayerexpand.view.trailers;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 试看结束的遮罩，有"重新播放"和"开通会员"两个按钮。
 */
public class TrailersView extends LinearLayout {
    private OnTrailerViewClickListener listener;

    public TrailersView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        addView(button(context, "重新播放", () -> {
            if (listener != null) {
                listener.onTrailerPlayAgainClick();
            }
        }));
        addView(button(context, "开通会员", () -> {
            if (listener != null) {
                listener.onOpenVipClick();
            }
        }));
    }

    private static TextView button(Context context, String text, Runnable action) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> action.run());
        return tv;
    }

    public void setOnTrailerViewClickListener(OnTrailerViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnTrailerViewClickListener {
        void onTrailerPlayAgainClick();

        void onOpenVipClick();
    }
}
