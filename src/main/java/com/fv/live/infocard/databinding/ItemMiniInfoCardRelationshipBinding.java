/*
 * Binds the item_mini_info_card_relationship layout: a FrameLayout root holding two required
 * children, the HFImageView ivRelationshipAvatar and the TextView tvRelationshipType. inflate
 * builds the tree and hands its root to bind, which either constructs the binding from both views
 * or throws naming the first missing id. A binding built by bind therefore has both fields
 * non-null, and since they are final, they never change.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class ItemMiniInfoCardRelationshipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView ivRelationshipAvatar;

  @NonNull
  public final TextView tvRelationshipType;

  public ItemMiniInfoCardRelationshipBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView ivRelationshipAvatar, @NonNull TextView tvRelationshipType) {
    this.rootView = rootView;
    this.ivRelationshipAvatar = ivRelationshipAvatar;
    this.tvRelationshipType = tvRelationshipType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniInfoCardRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniInfoCardRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than parent, which is what
    // bind expects. parent is used only to produce the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_mini_info_card_relationship, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniInfoCardRelationshipBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The avatar is checked before the type label, so if both are missing, the error names
      // iv_relationship_avatar.
      id = R.id.iv_relationship_avatar;
      HFImageView ivRelationshipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipAvatar == null) {
        break missingId;
      }

      id = R.id.tv_relationship_type;
      TextView tvRelationshipType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipType == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root element is another
      // type.
      return new ItemMiniInfoCardRelationshipBinding((FrameLayout) rootView, ivRelationshipAvatar,
          tvRelationshipType);
    }
    // id holds whichever lookup broke out of the block above, resolved to its package:type/entry
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
