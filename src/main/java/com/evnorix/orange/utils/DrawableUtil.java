package com.evnorix.orange.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 监听 TextView/EditText 左右两侧 compound drawable 的点击（如清除按钮、显示密码）。
 * The listener replaces any touch listener already set on the view; a null listener leaves
 * touches to the view.
 */
public class DrawableUtil {

    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    private final OnDrawableListener listener;

    public DrawableUtil(TextView textView, OnDrawableListener listener) {
        this.listener = listener;
        textView.setOnTouchListener(this::onTouch);
    }

    private boolean onTouch(View v, MotionEvent event) {
        if (listener == null) {
            return false;
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false;
        }
        TextView textView = (TextView) v;
        Drawable[] drawables = textView.getCompoundDrawables();
        // A touch on a drawable is consumed from down to up, so the field does not also move the
        // cursor or start a long press there; the callback fires on up.
        Drawable right = drawables[RIGHT];
        if (right != null && event.getX() >= textView.getWidth() - textView.getPaddingRight() - right.getBounds().width()) {
            if (action == MotionEvent.ACTION_UP) {
                listener.onRight(v, right);
            }
            return true;
        }
        Drawable left = drawables[LEFT];
        if (left != null && event.getX() <= textView.getPaddingLeft() + left.getBounds().width()) {
            if (action == MotionEvent.ACTION_UP) {
                listener.onLeft(v, left);
            }
            return true;
        }
        return false;
    }

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }
}
