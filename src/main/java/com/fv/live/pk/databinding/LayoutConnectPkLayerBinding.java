/*
 * Gives callers typed references to the views of the layout_connect_pk_layer layout, whose root is
 * a FrameLayout. Inflation goes through the three-argument inflate, which passes the new root to
 * bind. bind requires five children: one PkBeginView and four FrameLayouts. It builds the binding
 * only when all five are found and otherwise throws, so no partly filled binding ever exists.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.fv.live.pk.widget.PkBeginView;

public final class LayoutConnectPkLayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PkBeginView pkBeginView;

  @NonNull
  public final FrameLayout pkLayerLayoutIntegral;

  @NonNull
  public final FrameLayout pkLayerLayoutMvp;

  @NonNull
  public final FrameLayout pkLayerLayoutShutdown;

  @NonNull
  public final FrameLayout pkLayerLayoutWinLose;

  /**
   * The four FrameLayout parameters are interchangeable to the compiler, so their order here and
   * in bind's constructor call must match the field meant for each.
   */
  public LayoutConnectPkLayerBinding(@NonNull FrameLayout rootView,
      @NonNull PkBeginView pkBeginView, @NonNull FrameLayout pkLayerLayoutIntegral,
      @NonNull FrameLayout pkLayerLayoutMvp, @NonNull FrameLayout pkLayerLayoutShutdown,
      @NonNull FrameLayout pkLayerLayoutWinLose) {
    this.rootView = rootView;
    this.pkBeginView = pkBeginView;
    this.pkLayerLayoutIntegral = pkLayerLayoutIntegral;
    this.pkLayerLayoutMvp = pkLayerLayoutMvp;
    this.pkLayerLayoutShutdown = pkLayerLayoutShutdown;
    this.pkLayerLayoutWinLose = pkLayerLayoutWinLose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectPkLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached, and the inflater does not apply the root's layout_
    // attributes, so a caller must set LayoutParams itself before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectPkLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connect_pk_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectPkLayerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Example: if both
    // pk_layer_layout_mvp and pk_layer_layout_shutdown are absent, only the mvp ID is reported.
    missingId: {
      id = R.id.pk_begin_view;
      PkBeginView pkBeginView = ViewBindings.findChildViewById(rootView, id);
      if (pkBeginView == null) {
        break missingId;
      }

      id = R.id.pk_layer_layout_integral;
      FrameLayout pkLayerLayoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (pkLayerLayoutIntegral == null) {
        break missingId;
      }

      id = R.id.pk_layer_layout_mvp;
      FrameLayout pkLayerLayoutMvp = ViewBindings.findChildViewById(rootView, id);
      if (pkLayerLayoutMvp == null) {
        break missingId;
      }

      id = R.id.pk_layer_layout_shutdown;
      FrameLayout pkLayerLayoutShutdown = ViewBindings.findChildViewById(rootView, id);
      if (pkLayerLayoutShutdown == null) {
        break missingId;
      }

      id = R.id.pk_layer_layout_win_lose;
      FrameLayout pkLayerLayoutWinLose = ViewBindings.findChildViewById(rootView, id);
      if (pkLayerLayoutWinLose == null) {
        break missingId;
      }

      return new LayoutConnectPkLayerBinding((FrameLayout) rootView, pkBeginView,
          pkLayerLayoutIntegral, pkLayerLayoutMvp, pkLayerLayoutShutdown, pkLayerLayoutWinLose);
    }
    // getResourceName turns the integer ID into its package:type/entry name. That name only exists
    // if the ID belongs to the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
