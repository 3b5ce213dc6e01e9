package com.evnorix.orange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.evnorix.orange.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：内容 / 空数据 / 加载中 / 出错 / 无网络。
 * XML 中的子 View 为内容；状态布局按需 inflate(layout_empty_view 等)，
 * 可用 emptyView / errorView / loadingView / noNetworkView 属性换成别的布局(如 layout_empty_buy)。
 * 重试监听挂在 empty_retry_view / error_retry_view / no_network_retry_view 上。
 */
public class MultipleStatusView extends RelativeLayout {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_EMPTY = 2;
    private static final int STATUS_ERROR = 3;
    private static final int STATUS_NO_NETWORK = 4;

    private int emptyLayoutId = R.layout.layout_empty_view;
    private int errorLayoutId = R.layout.layout_error_view;
    private int loadingLayoutId = R.layout.layout_loading_view;
    private int noNetworkLayoutId = R.layout.layout_network_view;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private final List<View> contentViews = new ArrayList<>();

    private int viewStatus = STATUS_CONTENT;
    private int imgEmptyRes = 0;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // 按属性名读取，不依赖命名空间
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("emptyView".equals(name)) {
                    emptyLayoutId = attrs.getAttributeResourceValue(i, emptyLayoutId);
                } else if ("errorView".equals(name)) {
                    errorLayoutId = attrs.getAttributeResourceValue(i, errorLayoutId);
                } else if ("loadingView".equals(name)) {
                    loadingLayoutId = attrs.getAttributeResourceValue(i, loadingLayoutId);
                } else if ("noNetworkView".equals(name)) {
                    noNetworkLayoutId = attrs.getAttributeResourceValue(i, noNetworkLayoutId);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        showContent();
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        showViewByStatus();
    }

    public void showLoading() {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            loadingView = inflateStatusView(loadingLayoutId);
        }
        showViewByStatus();
    }

    public void showEmpty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) {
            emptyView = inflateStatusView(emptyLayoutId);
            bindRetry(emptyView, R.id.empty_retry_view);
            applyImgEmpty();
        }
        showViewByStatus();
    }

    public void showError() {
        viewStatus = STATUS_ERROR;
        if (errorView == null) {
            errorView = inflateStatusView(errorLayoutId);
            bindRetry(errorView, R.id.error_retry_view);
        }
        showViewByStatus();
    }

    public void showNoNetwork() {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) {
            noNetworkView = inflateStatusView(noNetworkLayoutId);
            bindRetry(noNetworkView, R.id.no_network_retry_view);
        }
        showViewByStatus();
    }

    /** 空数据页的图片 */
    public void setImgEmpty(@DrawableRes int resId) {
        imgEmptyRes = resId;
        applyImgEmpty();
    }

    /** 空数据 / 出错 / 无网络页的点击 */
    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
        bindRetry(emptyView, R.id.empty_retry_view);
        bindRetry(errorView, R.id.error_retry_view);
        bindRetry(noNetworkView, R.id.no_network_retry_view);
    }

    private View inflateStatusView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void bindRetry(View statusView, int retryId) {
        if (statusView == null || onRetryClickListener == null) return;
        View retry = statusView.getId() == retryId ? statusView : statusView.findViewById(retryId);
        if (retry != null) retry.setOnClickListener(onRetryClickListener);
    }

    private void applyImgEmpty() {
        if (emptyView == null || imgEmptyRes == 0) return;
        ImageView img = emptyView.findViewById(R.id.img_empty_ev);
        if (img != null) img.setImageResource(imgEmptyRes);
    }

    private void showViewByStatus() {
        setVisible(loadingView, viewStatus == STATUS_LOADING);
        setVisible(emptyView, viewStatus == STATUS_EMPTY);
        setVisible(errorView, viewStatus == STATUS_ERROR);
        setVisible(noNetworkView, viewStatus == STATUS_NO_NETWORK);
        for (View view : contentViews) {
            setVisible(view, viewStatus == STATUS_CONTENT);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
