/*
 * Binds a list of LabelBean.DataBeanX.DataBean titles as left-aligned rows with extra padding. It
 * is a sibling of CenterGravityAdapter: a selected bean's row gets the main colour and a check
 * icon on its right, and other rows are black with no icon. A tap only reports the position to
 * onResultListener; the select flags come from the beans, and this adapter never writes them.
 * setData replaces the whole list and rebinds every row.
 */
package com.evnorix.orange.widget.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.orange.R;
import com.evnorix.orange.bean.LabelBean;
import com.evnorix.orange.utils.LogUtil;
import com.evnorix.orange.utils.WUtils;

import java.util.ArrayList;
import java.util.List;

/*****
 *@function 筛选适配器
 *****/

public class MiddleAdapter extends RecyclerView.Adapter<MiddleAdapter.MiddleHolder> {
    private final Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<LabelBean.DataBeanX.DataBean> mData = new ArrayList<>();
    public onResultListener listener;
    private boolean showLine;

    public MiddleAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LabelBean.DataBeanX.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MiddleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MiddleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_selet_option_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MiddleHolder holder, int position) {
        LogUtil.d("MiddleAdapter--onBindViewHolder --ScreenData != null");
        holder.text.setText(mData.get(position).getTitle());
        // Gravity and padding are applied again on every bind. They override the shared row
        // layout, which LeftAdapter also inflates with its own alignment.
        holder.text.setGravity(Gravity.LEFT);
        holder.text.setPadding(WUtils.dp2px(mContext, 35), WUtils.dp2px(mContext, 10), WUtils.dp2px(mContext, 35), WUtils.dp2px(mContext, 10));
        // Rows without a title show no icon and take no taps, so they cannot be chosen; color and
        // divider are skipped, so they may keep a recycled holder's color.
        if (TextUtils.isEmpty(mData.get(position).getTitle())) {
            holder.text.setCompoundDrawables(null, null, null, null);
            holder.text.setOnClickListener(null);
            return;
        }
        if (mData.get(position).isSelect()) {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.main));
            // Bounds are required here as well, otherwise setCompoundDrawables would show no icon.
            Drawable drawable = mContext.getDrawable(R.drawable.img_pop_select_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.text.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.text.setCompoundDrawables(null, null, null, null);
            holder.text.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // When the flag is on, every row except the last gets a visible divider.
        if (showLine) {
            if (position != getItemCount() - 1)
                holder.vLine.setVisibility(View.VISIBLE);
        } else {
            // When the flag is off, the divider is hidden on every row that has a title.
            holder.vLine.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound, so the listener gets the index the row
        // had at that time.
        holder.text.setOnClickListener(view -> {
            if (listener != null) listener.result(position);
        });
    }

    public void setOnResultListener(onResultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MiddleHolder extends RecyclerView.ViewHolder {
        TextView text;
        View vLine;

        public MiddleHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    public interface onResultListener {
        void result(int position);
    }
}
