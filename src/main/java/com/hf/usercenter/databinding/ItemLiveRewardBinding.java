/*
 * Gives typed access to the item_live_reward layout: a ConstraintLayout root and one HFImageView
 * avatar. inflate builds the tree and passes it to bind, which requires the avatar and throws,
 * naming its id, if it is missing.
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

public final class ItemLiveRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clContent is the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView hfAvatar;

  public ItemLiveRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView hfAvatar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hfAvatar = hfAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as clContent by a cast with no lookup. A non-ConstraintLayout root
      // therefore throws ClassCastException here, before id is ever assigned.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // hf_avatar is the only lookup that can fail, so it is the only id the exception below can
      // name.
      id = R.ViewIds.hf_avatar;
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      return new ItemLiveRewardBinding((ConstraintLayout) rootView, clContent, hfAvatar);
    }
    // Reached only through the break above, with id equal to R.ViewIds.hf_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
