/*
 * Binds the layout_fc_tip layout, a ConstraintLayout root with an HFImageView and a TextView found
 * below it by id. inflate creates the tree and passes its root to bind. bind looks up bg_fc_tip
 * first, then tv_fc_tip, and either builds the binding or throws, naming the first id that was
 * absent.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class LayoutFcTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView bgFcTip;

  @NonNull
  public final TextView tvFcTip;

  public LayoutFcTipBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView bgFcTip,
      @NonNull TextView tvFcTip) {
    this.rootView = rootView;
    this.bgFcTip = bgFcTip;
    this.tvFcTip = tvFcTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFcTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the call returns this layout's root, whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_fc_tip, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFcTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // If both views are missing, only bg_fc_tip is reported, because the block is left before
      // tv_fc_tip is tried.
      id = R.id.bg_fc_tip;
      HFImageView bgFcTip = ViewBindings.findChildViewById(rootView, id);
      if (bgFcTip == null) {
        break missingId;
      }

      id = R.id.tv_fc_tip;
      TextView tvFcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFcTip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new LayoutFcTipBinding((ConstraintLayout) rootView, bgFcTip, tvFcTip);
    }
    // id holds whichever of the two ids failed; getResourceName turns it into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
