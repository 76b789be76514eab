/*
 * Wraps the view_simple_refresh_header layout, a ConstraintLayout root with a single TextView,
 * tvRefreshTips. The inflate overloads create the tree without attaching it, add it to parent on
 * request, and pass the root to bind. bind either returns the binding or throws with the missing
 * ID's resource name.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class ViewSimpleRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefreshTips;

  public ViewSimpleRefreshHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefreshTips) {
    this.rootView = rootView;
    this.tvRefreshTips = tvRefreshTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; with attachToParent true, parent must be
    // non-null because addView below does the attaching.
    View root = inflater.inflate(R.layout.view_simple_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so if it fails the exception below can name tv_refresh_tips.
      id = R.id.tv_refresh_tips;
      TextView tvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after the child check has passed.
      return new ViewSimpleRefreshHeaderBinding((ConstraintLayout) rootView, tvRefreshTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
