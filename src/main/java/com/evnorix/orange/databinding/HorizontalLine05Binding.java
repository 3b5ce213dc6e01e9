package com.evnorix.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnorix.orange.R;

/**
 * Binding for R.layout.horizontal_line_05, a 0.5dp divider whose only view is the root; it is
 * included by item_problem.
 */
public final class HorizontalLine05Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HorizontalLine05Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are ignored; pass the container so the divider
   * keeps the size set in XML.
   */
  @NonNull
  public static HorizontalLine05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLine05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attached by hand when asked.
    View root = inflater.inflate(R.layout.horizontal_line_05, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLine05Binding bind(@NonNull View rootView) {
    // No child views to look up, so a null root is reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider view itself is the root; any view type fits.
    return new HorizontalLine05Binding(rootView);
  }
}
