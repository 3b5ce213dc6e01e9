// Stand-in for MagicIndicator's CommonNavigator, written from this app's calls: shows the
// adapter's title views in a horizontally scrollable row with the adapter's indicator behind them,
// marks the selected title and passes pager events on to the indicator. Clicks on titles are left
// to the listeners the callers set on them. Not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a title row and an indicator from the adapter and passes the pager's events on to them.
 * Unlike the library's CommonNavigator, it never scrolls the row to keep the selected title in
 * view. It also has no adjust mode for spreading the titles over the full width.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();

    /** Selected page and the pager's last scroll, kept so a rebuilt indicator starts from them. */
    private int mCurrentIndex;
    private int mScrollPosition;
    private float mScrollOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    /** Builds the title row and the indicator from the adapter again. */
    private void rebuild() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mTitleContainer = null;
        if (mAdapter == null) return;
        Context context = getContext();

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);

        // The indicator goes in first so it is drawn behind the titles.
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                View v = (View) title;
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView(v, lp);
            }
        }
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mIndicator != null) {
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
            mIndicator.onPageScrollStateChanged(mScrollState);
            mIndicator.onPageSelected(mCurrentIndex);
        }
        markSelected();
    }

    /**
     * Titles get only onSelected and onDeselected here, and only when the selected page changes.
     * The library also calls each title's onEnter and onLeave, with the scroll fraction, while the
     * pager moves.
     */
    private void markSelected() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) mTitles.get(i).onSelected(i, count);
            else mTitles.get(i).onDeselected(i, count);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null || mTitleContainer == null) return;
        // Title positions are measured after every layout, so the line follows width changes.
        List<Rect> titleBounds = new ArrayList<>();
        List<Rect> contentBounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            Rect cell = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            titleBounds.add(cell);
            contentBounds.add(textBounds(v, cell));
        }
        // Positions go out as two lists of Rect, one for whole cells and one for text areas. The
        // library instead hands the indicator a single list of PositionData objects.
        mIndicator.onPositionDataProvide(titleBounds, contentBounds);
    }

    /** The part of a title its text covers, centred in the padded cell; the cell for non-text views. */
    private static Rect textBounds(View v, Rect cell) {
        if (!(v instanceof TextView)) return new Rect(cell);
        TextView tv = (TextView) v;
        Paint paint = tv.getPaint();
        CharSequence text = tv.getText();
        float textWidth = text == null ? 0f : paint.measureText(text, 0, text.length());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float cx = cell.left + tv.getPaddingLeft()
                + (cell.width() - tv.getPaddingLeft() - tv.getPaddingRight()) / 2f;
        float cy = cell.top + tv.getPaddingTop()
                + (cell.height() - tv.getPaddingTop() - tv.getPaddingBottom()) / 2f;
        return new Rect(Math.round(cx - textWidth / 2), Math.round(cy - textHeight / 2),
                Math.round(cx + textWidth / 2), Math.round(cy + textHeight / 2));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        markSelected();
        if (mIndicator != null) mIndicator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }
}
