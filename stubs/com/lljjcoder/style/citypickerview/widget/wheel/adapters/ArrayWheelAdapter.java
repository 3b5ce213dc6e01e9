// Stand-in for the city-picker wheel's ArrayWheelAdapter, written from this app's calls: turns a
// list of items into item views for a WheelView, using the item layout and text view id the
// caller gives it. Not the library's code.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final Context mContext;
    private final List<T> mItems;
    /** Item layout and the id of the TextView inside it; 0 means a plain TextView. */
    private int mItemResourceId;
    private int mItemTextResourceId;

    public ArrayWheelAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    public void setItemResource(int itemResourceId) {
        mItemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        mItemTextResourceId = itemTextResourceId;
    }

    /** A null list counts as empty. */
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        T item = mItems.get(index);
        if (item instanceof CharSequence) return (CharSequence) item;
        return String.valueOf(item);
    }

    /** Builds the view for one item, reusing convertView when it is given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            if (mItemResourceId != 0) {
                view = LayoutInflater.from(mContext).inflate(mItemResourceId, parent, false);
            } else {
                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 15, 0, 15);
                view = tv;
            }
        }
        TextView textView = mItemTextResourceId != 0
                ? (TextView) view.findViewById(mItemTextResourceId) : (TextView) view;
        textView.setText(getItemText(index));
        return view;
    }
}
