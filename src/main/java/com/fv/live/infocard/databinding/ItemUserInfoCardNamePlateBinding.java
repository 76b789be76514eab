/*
 * Exposes the item_user_info_card_name_plate layout through a binding whose only child field is
 * the HFImageView itemHfUserInfoCardBadge inside a FrameLayout root. Every creation path ends in
 * bind, so the checks there apply whether the tree came from inflate or was supplied by the
 * caller.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class ItemUserInfoCardNamePlateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView itemHfUserInfoCardBadge;

  public ItemUserInfoCardNamePlateBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView itemHfUserInfoCardBadge) {
    this.rootView = rootView;
    this.itemHfUserInfoCardBadge = itemHfUserInfoCardBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoCardNamePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoCardNamePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_card_name_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoCardNamePlateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_hf_user_info_card_badge;
      HFImageView itemHfUserInfoCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemHfUserInfoCardBadge == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the cast requires rootView to be a FrameLayout.
      return new ItemUserInfoCardNamePlateBinding((FrameLayout) rootView, itemHfUserInfoCardBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
