/*
 * Binds the views of the item_anchor_manager layout: an inflate call builds the tree, and bind
 * collects the avatar, the clear icon and the two text views into final fields. One field,
 * itemClManage, is the root itself rather than a child, so it needs no lookup and cannot be
 * missing. A missing child makes bind throw with that child's resource name.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemAnchorManagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final ConstraintLayout itemClManage;

  @NonNull
  public final ImageView ivClearManage;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvUserAlias;

  public ItemAnchorManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfAvatar, @NonNull ConstraintLayout itemClManage,
      @NonNull ImageView ivClearManage, @NonNull TextView tvRoomNum,
      @NonNull TextView tvUserAlias) {
    this.rootView = rootView;
    this.hfAvatar = hfAvatar;
    this.itemClManage = itemClManage;
    this.ivClearManage = ivClearManage;
    this.tvRoomNum = tvRoomNum;
    this.tvUserAlias = tvUserAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the parent's LayoutParams apply and the
    // add happens once through addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_anchor_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.hf_avatar;
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      // The root view is reused here, so itemClManage and rootView refer to one object. This step
      // assigns no id, and the next step sets id to iv_clear_manage before its lookup.
      ConstraintLayout itemClManage = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_clear_manage;
      ImageView ivClearManage = ViewBindings.findChildViewById(rootView, id);
      if (ivClearManage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_alias;
      TextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      return new ItemAnchorManagerBinding((ConstraintLayout) rootView, hfAvatar, itemClManage,
          ivClearManage, tvRoomNum, tvUserAlias);
    }
    // id holds whichever of hf_avatar, iv_clear_manage, tv_room_num or tv_user_alias failed, and
    // getResourceName expands it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
