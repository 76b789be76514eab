/*
 * Binds the seven views of the item_receive_user layout to final fields. inflate produces the
 * layout's root and delegates to bind. bind searches for each view by id in the fixed order of the
 * fields, and the first miss stops construction with a NullPointerException naming that id. The
 * binding holds only these references and the root.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.imageload.HFImageView;

public final class ItemReceiveUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupCheck;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final HFImageView ivUserAvatar;

  @NonNull
  public final TextView tvCheckStr;

  @NonNull
  public final TextView tvRoomTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRid;

  public ItemReceiveUserBinding(@NonNull ConstraintLayout root, @NonNull Group groupCheck,
      @NonNull ImageView ivAllCheck, @NonNull HFImageView ivUserAvatar,
      @NonNull TextView tvCheckStr, @NonNull TextView tvRoomTag, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRid) {
    this.root = root;
    this.groupCheck = groupCheck;
    this.ivAllCheck = ivAllCheck;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCheckStr = tvCheckStr;
    this.tvRoomTag = tvRoomTag;
    this.tvUserName = tvUserName;
    this.tvUserRid = tvUserRid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReceiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given. The parent only shapes the root's layout
    // params, and the addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_receive_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id names the view that failed.
    // For example, with tv_check_str missing, the first three views are found, the break fires on
    // the fourth, and the last three are never looked up.
    missingId: {
      id = R.id.group_check;
      Group groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      HFImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_check_str;
      TextView tvCheckStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStr == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rid;
      TextView tvUserRid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRid == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemReceiveUserBinding((ConstraintLayout) rootView, groupCheck, ivAllCheck,
          ivUserAvatar, tvCheckStr, tvRoomTag, tvUserName, tvUserRid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
