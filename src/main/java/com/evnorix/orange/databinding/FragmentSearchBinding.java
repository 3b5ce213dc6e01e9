package com.evnorix.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnorix.orange.R;
import com.evnorix.orange.utils.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_search: the root SmartRefreshLayout (also exposed as refresh)
 * scrolls the result list in its status view and the "guess you like" section below it.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout containerLike;

  @NonNull
  public final MultipleStatusView multiView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLike;

  private FragmentSearchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout containerLike, @NonNull MultipleStatusView multiView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvLike) {
    this.rootView = rootView;
    this.containerLike = containerLike;
    this.multiView = multiView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rvLike = rvLike;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored; pass the container when there is
   * one.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attached by hand when asked.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order below and the first one missing is named; the root must be a
   * SmartRefreshLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, which names the missing view on a break.
    missingId: {
      id = R.id.container_like;
      LinearLayout containerLike = rootView.findViewById(id);
      if (containerLike == null) {
        break missingId;
      }

      id = R.id.multiView;
      MultipleStatusView multiView = rootView.findViewById(id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh is the root view itself, so it cannot be missing.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // id is set again before this lookup, so a missing rv_like is reported by its own name, not
      // by recyclerView's.
      id = R.id.rv_like;
      RecyclerView rvLike = rootView.findViewById(id);
      if (rvLike == null) {
        break missingId;
      }

      return new FragmentSearchBinding((SmartRefreshLayout) rootView, containerLike, multiView,
          recyclerView, refresh, rvLike);
    }
    // getResourceName gives the readable "package:id/name" of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
