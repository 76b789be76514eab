/*
 * Gives typed access to the item_honor_badge layout: a ConstraintLayout root holding one
 * HFImageView badge. inflate builds the tree and passes it to bind, which requires that one child
 * and throws, naming its id, when it is absent.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemHonorBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView itemHfBadge;

  public ItemHonorBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView itemHfBadge) {
    this.rootView = rootView;
    this.itemHfBadge = itemHfBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_honor_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorBadgeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a break can carry is item_hf_badge.
    missingId: {
      id = R.ViewIds.item_hf_badge;
      HFImageView itemHfBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemHfBadge == null) {
        break missingId;
      }

      // bind casts the root to ConstraintLayout, so a view of another type gives
      // ClassCastException, not the missing-view error.
      return new ItemHonorBadgeBinding((ConstraintLayout) rootView, itemHfBadge);
    }
    // The int id is turned back into its resource name so that the message shows the layout's name
    // for the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
