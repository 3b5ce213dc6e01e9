// Stand-in for EasyFloat 1.x, written from this app's calls (BasePlayerA): builds a floating view
// from a layout and lays it over one activity's content, then shows or hides it for that activity.
// Not the library's code.
package com.lzf.easyfloat;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Shows the float built for this activity again, if it has one and it is hidden. */
    public static void show(Activity activity) {
        View view = findFloat(activity);
        if (view == null || view.getVisibility() == View.VISIBLE) return;
        view.setVisibility(View.VISIBLE);
        Builder builder = (Builder) view.getTag();
        if (builder.mCallbacks != null) builder.mCallbacks.show(view);
        builder.startAnimator(view);
    }

    /** Hides the float of this activity, keeping it for a later show. */
    public static void hide(Activity activity) {
        View view = findFloat(activity);
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        view.setVisibility(View.GONE);
        Builder builder = (Builder) view.getTag();
        if (builder.mCallbacks != null) builder.mCallbacks.hide(view);
    }

    /** The float is a direct child of the activity's content frame, tagged with its builder. */
    private static View findFloat(Activity activity) {
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) return null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getTag() instanceof Builder) return child;
        }
        return null;
    }

    public static final class Builder {
        private final Activity mActivity;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private int mGravity = Gravity.TOP | Gravity.START;
        private int mOffsetX;
        private int mOffsetY;
        private OnFloatCallbacks mCallbacks;
        private boolean mDragEnable = true;
        private Animator mAnimator;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        /** The float's layout; invokeView gets the inflated view once it exists. */
        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        /** Only ShowPattern.CURRENT_ACTIVITY exists: the float lives in this builder's activity. */
        public Builder setShowPattern(ShowPattern showPattern) {
            // The pattern is ignored here; in EasyFloat the other patterns show the float in a
            // system window beyond this activity.
            return this;
        }

        /** Where the float sits in the content frame, shifted by the offsets in pixels. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            mGravity = gravity;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        /** Whether the float can be moved by dragging it. */
        public Builder setDragEnable(boolean dragEnable) {
            mDragEnable = dragEnable;
            return this;
        }

        /** Played on the float view each time it is shown; null shows it without animation. */
        public Builder setAnimator(Animator animator) {
            mAnimator = animator;
            return this;
        }

        /** Inflates the layout and adds it over the activity's content; one float per activity. */
        public void show() {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            if (content == null) {
                if (mCallbacks != null) mCallbacks.createdResult(false, "activity has no content view", null);
                return;
            }
            if (findFloat(mActivity) != null) {
                if (mCallbacks != null) mCallbacks.createdResult(false, "activity already has a float", null);
                return;
            }
            View view = LayoutInflater.from(mActivity).inflate(mLayoutId, content, false);
            ViewGroup.LayoutParams src = view.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    src != null ? src.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    src != null ? src.height : ViewGroup.LayoutParams.WRAP_CONTENT, mGravity);
            view.setTranslationX(mOffsetX);
            view.setTranslationY(mOffsetY);
            view.setTag(this);
            view.setOnTouchListener(new DragListener());
            content.addView(view, lp);

            if (mInvokeView != null) mInvokeView.invoke(view);
            if (mCallbacks != null) {
                mCallbacks.createdResult(true, null, view);
                mCallbacks.show(view);
            }
            startAnimator(view);
        }

        private void startAnimator(View view) {
            if (mAnimator == null) return;
            mAnimator.setTarget(view);
            mAnimator.start();
        }

        /**
         * Reports touches that reach the float itself (not its clickable children) and, when
         * dragging is enabled, moves the float with the finger.
         */
        private final class DragListener implements View.OnTouchListener {
            private float mLastX;
            private float mLastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCallbacks != null) mCallbacks.touchEvent(v, event);
                if (!mDragEnable) return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The float moves without limit here; EasyFloat keeps a dragged float
                        // inside its parent's bounds.
                        v.setTranslationX(v.getTranslationX() + event.getRawX() - mLastX);
                        v.setTranslationY(v.getTranslationY() + event.getRawY() - mLastY);
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        if (mCallbacks != null) mCallbacks.drag(v, event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mCallbacks != null) mCallbacks.dragEnd(v);
                        break;
                }
                return true;
            }
        }
    }
}
