// Stand-in for the city-picker WheelView, written from this app's calls: shows the adapter's items
// in a vertical column with the current item in the middle; dragging moves the column, changes the
// current item and tells the changing listeners. Not the library's code.
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ViewGroup {

    /** Rows shown when the height is not fixed by the layout. */
    private static final int VISIBLE_ITEMS = 5;

    private final LinearLayout mItemsLayout;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    /** Drag distance not yet turned into an item change, kept within half an item. */
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    /**
     * Shows the items of this adapter. The current index is kept, or moved to the last item when
     * the new list is shorter; no listener is told about that.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mItemsLayout.removeAllViews();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            mItemsLayout.addView(adapter.getItem(i, null, mItemsLayout));
        }
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        mScrollOffset = 0;
        requestLayout();
        updateItemsPosition();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Moves to the item at index (kept within the list) and tells the listeners if it changed. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        // Out-of-range indexes are clamped here; the library's wheel, when not cyclic, ignores
        // them and keeps its current item.
        index = Math.max(0, Math.min(index, count - 1));
        mScrollOffset = 0;
        changeCurrent(index);
        updateItemsPosition();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener l : new ArrayList<>(mChangingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    private int getItemHeight() {
        if (mItemsLayout.getChildCount() == 0) return 0;
        return mItemsLayout.getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mItemsLayout.measure(getChildMeasureSpec(widthMeasureSpec, padH, LayoutParams.MATCH_PARENT), unspecified);

        int width = resolveSize(mItemsLayout.getMeasuredWidth() + padH, widthMeasureSpec);
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS + padV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY), unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mItemsLayout.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + mItemsLayout.getMeasuredWidth(),
                getPaddingTop() + mItemsLayout.getMeasuredHeight());
        updateItemsPosition();
    }

    /** Shifts the column so the current item sits in the middle, and fades the others. */
    private void updateItemsPosition() {
        int itemHeight = getItemHeight();
        if (itemHeight == 0) return;
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        mItemsLayout.setTranslationY((inner - itemHeight) / 2f - mCurrentItem * itemHeight + mScrollOffset);
        float center = mCurrentItem - mScrollOffset / itemHeight;
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            float distance = Math.abs(i - center);
            mItemsLayout.getChildAt(i).setAlpha(Math.max(0.3f, 1f - 0.3f * distance));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int itemHeight = getItemHeight();
        if (itemHeight == 0) return;
        // Lines above and below the middle row mark the current item.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                return true;
            // There is no fling here: lifting the finger stops at once, while the library's wheel
            // keeps scrolling and then eases onto the nearest item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The item nearest the middle stays current; the leftover offset is dropped.
                mScrollOffset = 0;
                updateItemsPosition();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Dragging down (dy > 0) brings earlier items to the middle. */
    private void scrollBy(float dy) {
        int itemHeight = getItemHeight();
        if (itemHeight == 0) return;
        int last = getItemsCount() - 1;
        mScrollOffset += dy;
        int index = mCurrentItem;
        while (mScrollOffset > itemHeight / 2f && index > 0) {
            index--;
            mScrollOffset -= itemHeight;
        }
        while (mScrollOffset < -itemHeight / 2f && index < last) {
            index++;
            mScrollOffset += itemHeight;
        }
        // At either end the column may be pulled at most half an item past the last row.
        mScrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, mScrollOffset));
        changeCurrent(index);
        updateItemsPosition();
    }
}
