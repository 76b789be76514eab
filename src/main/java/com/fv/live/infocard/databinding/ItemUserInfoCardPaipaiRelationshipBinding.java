/*
 * Binds the item_user_info_card_paipai_relationship layout, a ConstraintLayout root holding an
 * HFImageView avatar and a TextView for the relationship text. It has the same fields and lookup
 * order as the item_paipai_relationship binding but inflates a different layout resource, so the
 * two are not interchangeable. bind checks the avatar first and the text view second, and throws
 * on the first one that is missing.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class ItemUserInfoCardPaipaiRelationshipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final TextView tvItemRelationship;

  public ItemUserInfoCardPaipaiRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivAvatar, @NonNull TextView tvItemRelationship) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvItemRelationship = tvItemRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoCardPaipaiRelationshipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoCardPaipaiRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the new root instead of the parent; bind
    // needs that root as the view to search and cast.
    View root = inflater.inflate(R.layout.item_user_info_card_paipai_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoCardPaipaiRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_relationship;
      TextView tvItemRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRelationship == null) {
        break missingId;
      }

      return new ItemUserInfoCardPaipaiRelationshipBinding((ConstraintLayout) rootView, ivAvatar,
          tvItemRelationship);
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
