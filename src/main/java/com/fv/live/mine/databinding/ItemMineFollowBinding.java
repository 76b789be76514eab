/*
 * Binds the item_mine_follow layout: an HFImageView, a plain View, four TextViews and the root
 * ConstraintLayout, which is exposed twice, as root and as itemClFollow. inflate builds the tree
 * from the resource and passes the root to bind. bind finds each child by id and stops with an
 * exception naming the first missing one; otherwise it builds a binding whose final fields never
 * change.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;

public final class ItemMineFollowBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final View hfAvatarLive;

  /**
   * Holds the same object as root. bind does not look it up but casts rootView, so it is always
   * the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout itemClFollow;

  @NonNull
  public final TextView tvAvatarLive;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvUserAlias;

  public ItemMineFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfAvatar, @NonNull View hfAvatarLive,
      @NonNull ConstraintLayout itemClFollow, @NonNull TextView tvAvatarLive,
      @NonNull TextView tvFollow, @NonNull TextView tvRoomNum, @NonNull TextView tvUserAlias) {
    this.root = rootView;
    this.hfAvatar = hfAvatar;
    this.hfAvatarLive = hfAvatarLive;
    this.itemClFollow = itemClFollow;
    this.tvAvatarLive = tvAvatarLive;
    this.tvFollow = tvFollow;
    this.tvRoomNum = tvRoomNum;
    this.tvUserAlias = tvUserAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the item itself. attachToParent then adds it to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_mine_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.hf_avatar;
      // The generic lookup casts the found view on assignment. A view of another type under
      // hf_avatar therefore throws ClassCastException here instead of the missing-view error.
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      id = R.id.hf_avatar_live;
      View hfAvatarLive = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatarLive == null) {
        break missingId;
      }

      // The root fills this field, so it is cast rather than searched for, and id is not changed
      // here. This cast sits after the first two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once hf_avatar and hf_avatar_live were found.
      ConstraintLayout itemClFollow = (ConstraintLayout) rootView;

      id = R.id.tv_avatar_live;
      TextView tvAvatarLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLive == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_user_alias;
      TextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      return new ItemMineFollowBinding((ConstraintLayout) rootView, hfAvatar, hfAvatarLive,
          itemClFollow, tvAvatarLive, tvFollow, tvRoomNum, tvUserAlias);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if hf_avatar
    // and hf_avatar_live exist but tv_avatar_live does not, the message names tv_avatar_live and
    // the last two TextViews are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
