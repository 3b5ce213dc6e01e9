/*
 * Binds a list of ScreenBean options to centred text rows in a RecyclerView. A row whose bean is
 * selected gets the main colour and a check icon on its right; other rows get a dark grey colour
 * and no icon. A tap only reports the row's position to OnResultListener, because the adapter
 * never changes a bean's select flag itself. To move the selection, the caller must update the
 * beans and then call setData again or notify the adapter. setShowLine turns on a divider under
 * each row except the last.
 */
package com.evnorix.orange.widget.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorix.orange.R;
import com.evnorix.orange.bean.ScreenBean;
import com.evnorix.orange.utils.LogUtil;

import java.util.List;

/*****
 *@function 居中文字选项适配器
 *****/

public class CenterGravityAdapter extends RecyclerView.Adapter<CenterGravityAdapter.CenterHolder> {
    private final Context mContext;
    int currentPosition = 0;
    /**
     * Null until setData is called; getItemCount then returns 0, so onBindViewHolder never runs on
     * the null list.
     */
    private List<ScreenBean> mData;
    public OnResultListener listener;
    boolean showLine;
    boolean showSelect;

    public CenterGravityAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ScreenBean> data) {
        this.mData = data;
        // Rebinds every row, which is how new select flags reach the screen.
        notifyDataSetChanged();
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        // Every row is rebound, because a divider's visibility depends on the flag and on whether
        // the row is last.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CenterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CenterHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_select_option_text_center, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CenterHolder holder, int position) {
        LogUtil.d("MiddleAdapter--onBindViewHolder --ScreenData != null");
        holder.text.setText(mData.get(position).getText());
        // Empty text leaves the row with no icon and no click listener; color and divider are
        // skipped, so a recycled holder keeps its previous color and divider.
        if (TextUtils.isEmpty(mData.get(position).getText())) {
            holder.text.setCompoundDrawables(null, null, null, null);
            holder.text.setOnClickListener(null);
            return;
        }
        if (mData.get(position).isSelect()) {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.main));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_pop_select_icon);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.text.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.textColor333));
            holder.text.setCompoundDrawables(null, null, null, null);
        }
        if (showLine) {
            // For example, with 5 items, positions 0 to 3 show the divider and position 4 hides
            // it.
            if (position != getItemCount() - 1)
                holder.vLine.setVisibility(View.VISIBLE);
            else
                holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.GONE);
        }
        // The lambda captures the position at bind time, and the listener receives that index into
        // mData.
        holder.text.setOnClickListener(view -> {
            if (listener != null) listener.result(position);
        });
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * CenterHolder is non-static, like the adapter's other inner types; it caches the text view
     * and the divider view for each row.
     */
    class CenterHolder extends RecyclerView.ViewHolder {
        TextView text;
        View vLine;

        public CenterHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            vLine = itemView.findViewById(R.id.v_line);
        }

    }

    public interface OnResultListener {
        void result(int position);
    }
}
