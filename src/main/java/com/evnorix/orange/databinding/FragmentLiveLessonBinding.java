package com.evnorix.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnorix.orange.R;
import com.evnorix.orange.utils.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_live_lesson: the root SmartRefreshLayout (also exposed as refresh)
 * holds a status view around the lesson list.
 */
public final class FragmentLiveLessonBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView multi;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentLiveLessonBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultipleStatusView multi, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.multi = multi;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored; use the three-argument form when a
   * container exists.
   */
  @NonNull
  public static FragmentLiveLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attached by hand when asked.
    View root = inflater.inflate(R.layout.fragment_live_lesson, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; the root must be a
   * SmartRefreshLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentLiveLessonBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, which names the missing view on a break.
    missingId: {
      id = R.id.multi;
      MultipleStatusView multi = rootView.findViewById(id);
      if (multi == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh is the root view itself, so it cannot be missing.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new FragmentLiveLessonBinding((SmartRefreshLayout) rootView, multi, recyclerView,
          refresh);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
