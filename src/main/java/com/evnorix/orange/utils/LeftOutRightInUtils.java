package com.evnorix.orange.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evnorix.orange.R;

/**
 * 两个视图切换：outView 向左滑出后隐藏，inView 从右侧滑入并立即显示
 * (so callers can move focus into it right after startAnimation()).
 */
public class LeftOutRightInUtils {

    private final Activity activity;
    private final View outView;
    private final View inView;

    public LeftOutRightInUtils(Activity activity, View outView, View inView) {
        this.activity = activity;
        this.outView = outView;
        this.inView = inView;
    }

    public void startAnimation() {
        Animation outAnimation = AnimationUtils.loadAnimation(activity, R.anim.left_out);
        Animation inAnimation = AnimationUtils.loadAnimation(activity, R.anim.right_in);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                outView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        inView.setVisibility(View.VISIBLE);
        outView.startAnimation(outAnimation);
        inView.startAnimation(inAnimation);
    }
}
