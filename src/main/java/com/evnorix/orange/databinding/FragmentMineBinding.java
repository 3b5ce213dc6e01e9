/*
 * Holds typed references to the views of the profile page layout, so callers can skip
 * findViewById. inflate builds the view tree and passes its root to bind, which looks up each
 * required child by id in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first one it could not find. The root is a LinearLayout, and the refresh
 * layout is one of its children, found by id like the others.
 */
package com.evnorix.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnorix.orange.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_mine: title bar, user header (avatar, member badge, nickname,
 * login entry), the menu entries and the service phone, all inside a refresh layout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the layout's real root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is public final and set once in the constructor, so callers read views
   * directly and cannot swap them after binding.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: a binding comes only from inflate or bind, which have already null-checked every
   * argument.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivVip, @NonNull TextView nickname, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvCall, @NonNull TextView tvCollect, @NonNull TextView tvLogin,
      @NonNull TextView tvOrder, @NonNull TextView tvProblem, @NonNull TextView tvSetting,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.nickname = nickname;
    this.refresh = refresh;
    this.tvCall = tvCall;
    this.tvCollect = tvCollect;
    this.tvLogin = tvLogin;
    this.tvOrder = tvOrder;
    this.tvProblem = tvProblem;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call; this is the view a fragment returns from
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a parent, so its layout_
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attached by hand when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, which names the missing view on a break.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names only the
      // first; e.g. with iv_head and tv_call both absent it reports iv_head.
      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = rootView.findViewById(id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout,
      // such as the root of another layout.
      return new FragmentMineBinding((LinearLayout) rootView, ivHead, ivVip, nickname, refresh,
          tvCall, tvCollect, tvLogin, tvOrder, tvProblem, tvSetting, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry form, e.g.
    // com.evnorix.orange:id/tv_call, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
