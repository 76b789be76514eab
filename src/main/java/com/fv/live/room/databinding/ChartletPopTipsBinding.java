/*
 * Binds the chartlet_pop_tips layout: a ConstraintLayout root holding a FrameLayout container and
 * the tips TextView. inflate builds the tree and passes it to bind. bind looks up both children by
 * ID and throws a NullPointerException naming the first one that is absent. All fields are final,
 * so a binding is fixed to one tree.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ChartletPopTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tvContainer;

  @NonNull
  public final TextView tvTips;

  public ChartletPopTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tvContainer, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvContainer = tvContainer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartletPopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartletPopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root, which is what bind needs.
    // Attaching, when asked for, is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.chartlet_pop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartletPopTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, tv_container before tv_tips, so when both are absent the error
    // names tv_container.
    missingId: {
      id = R.id.tv_container;
      FrameLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ChartletPopTipsBinding((ConstraintLayout) rootView, tvContainer, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
