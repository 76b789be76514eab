/*
 * Holds typed references to the seven child views of one top-list item layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and either returns a filled binding or throws, naming the first id it could not
 * find. Callers then set images and text through the public fields.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.imageload.HFImageView;

public final class ItemTopListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final HFImageView badge;

  @NonNull
  public final HFImageView badge1;

  @NonNull
  public final HFImageView bgIv;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvName;

  public ItemTopListBinding(ConstraintLayout rootView, HFImageView avatar,
      HFImageView badge, HFImageView badge1, HFImageView bgIv,
      TextView tvEnergy, TextView tvItemId, TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.badge1 = badge1;
    this.bgIv = bgIv;
    this.tvEnergy = tvEnergy;
    this.tvItemId = tvItemId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent are not applied, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. Attaching is
    // then done by addView only when asked, so the returned binding's root is always the item view
    // itself, not the parent.
    View root = inflater.inflate(R.layout.item_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the
    // first one in this order, e.g. avatar before badge.
    missingId: {
      id = R.ViewIds.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.badge;
      HFImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.ViewIds.badge1;
      HFImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.ViewIds.bg_iv;
      HFImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_id;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a ConstraintLayout.
      return new ItemTopListBinding((ConstraintLayout) rootView, avatar, badge, badge1, bgIv,
          tvEnergy, tvItemId, tvName);
    }
    // Only reached through a break, when id still holds the last id tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
