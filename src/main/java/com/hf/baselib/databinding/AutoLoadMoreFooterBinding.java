/*
 * Binds the auto_load_more_footer layout, whose FrameLayout root holds a loading RelativeLayout
 * and two TextViews, one with id tv_end and one with id tv_error. inflate creates the tree and
 * hands it to bind. bind resolves each child in a fixed order and either returns a binding holding
 * all of them or throws naming the first id it could not find.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class AutoLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of a child lookup.
   */
  @NonNull
  public final FrameLayout flFooterLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvError;

  public AutoLoadMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFooterLayout, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvEnd, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.flFooterLayout = flFooterLayout;
    this.rlLoading = rlLoading;
    this.tvEnd = tvEnd;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoLoadMoreFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // No lookup happens for flFooterLayout, so it never causes a missing-id failure; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout flFooterLayout = (FrameLayout) rootView;

      // Lookups run rl_loading, tv_end, tv_error in that order; if both rl_loading and tv_error
      // are absent, the error names rl_loading because the first break wins.
      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new AutoLoadMoreFooterBinding((FrameLayout) rootView, flFooterLayout, rlLoading, tvEnd,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
