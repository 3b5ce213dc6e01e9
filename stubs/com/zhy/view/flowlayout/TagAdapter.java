// Stand-in for flowlayout-lib's TagAdapter, written from this app's calls: supplies one view per
// item of a list to a TagFlowLayout and tells it to rebuild after the list changed. Not the
// library's code.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Unlike the library, there is no array constructor and no preselected positions.
 */
public abstract class TagAdapter<T> {

    /** Called by the layout showing this adapter when notifyDataChanged runs. */
    interface OnDataChangedListener {
        void onChanged();
    }

    /** The caller's list itself, so edits to it show after notifyDataChanged. */
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /** A null list counts as empty. */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the view shown for the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds every tag of the attached layout from the current list. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }
}
