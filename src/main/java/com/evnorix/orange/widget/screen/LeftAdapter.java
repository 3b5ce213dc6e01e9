/*
 * Drives the left column of a two-level filter and lists the title of each LabelBean.DataBeanX.
 * Tapping a row clears every other bean's select flag, marks the tapped one and rebinds the list.
 * It then passes the position to NotificationRightAdapter, so another list can show that group's
 * entries. currentPosition records the tapped row so that getValue can return its title.
 * setNotificationRightAdapter has to be called before a row can be tapped, because the click
 * handler calls it directly.
 */
package com.evnorix.orange.widget.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.orange.R;
import com.evnorix.orange.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

/*****
 *@function 左侧Item
 *****/

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.Left2Holder> {
    private final Context mContext;
    /**
     * -1 means no row chosen yet, also after setData; getValue throws until a row is clicked.
     */
    private int currentPosition = -1;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<LabelBean.DataBeanX> mData = new ArrayList<>();
    private NotificationRightAdapter notificationRightAdapter;


    public LeftAdapter(Context context) {
        this.mContext = context;
    }

    public void setNotificationRightAdapter(NotificationRightAdapter notificationRightAdapter) {
        this.notificationRightAdapter = notificationRightAdapter;
    }

    public void setData(List<LabelBean.DataBeanX> data) {
        this.mData = data;
        // Only the position is reset; the beans' select flags are kept, so a bean already flagged
        // is still highlighted while currentPosition is -1.
        currentPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Left2Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Left2Holder(LayoutInflater.from(mContext).inflate(R.layout.item_selet_option_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Left2Holder holder, int position) {
        holder.text.setText(mData.get(position).getTitle());
        holder.text.setOnClickListener(view -> {
            // Tapping the row that is already current does nothing, so the other list is not asked
            // to reload.
            if (currentPosition == position) {
                return;
            }
            // Clearing every flag first keeps at most one row selected.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            currentPosition = position;
            mData.get(position).setSelect(true);
            // The rows are rebound before the callback runs, so the new highlight is already
            // requested when the other list reacts.
            notifyDataSetChanged();
            notificationRightAdapter.execute(position);

        });
        holder.text.setTag(position);
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the previous row's look.
        if (mData.get(position).isSelect()) {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.main));
            holder.text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.text.setBackgroundColor(mContext.getResources().getColor(R.color.greyE2DDDD));
            holder.text.setTextColor(mContext.getResources().getColor(R.color.black));

        }
    }

    /**
     * Reads currentPosition directly, so it fails with an index error if no row has been clicked
     * since the list was set.
     */
    public String getValue() {
        return mData.get(currentPosition).getTitle();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Left2Holder extends RecyclerView.ViewHolder {
        TextView text;

        public Left2Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Receives the index of the tapped row in the current data list.
     */
    public interface NotificationRightAdapter {
        void execute(int position);
    }
}
