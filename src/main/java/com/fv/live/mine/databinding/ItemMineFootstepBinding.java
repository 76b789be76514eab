/*
 * Binds the item_mine_footstep layout, exposing an HFImageView, a plain View and four TextViews
 * found under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves the six children by id in field order and throws NullPointerException naming the first
 * one missing; otherwise it builds a binding whose final fields refer to that tree for its whole
 * lifetime.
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

public final class ItemMineFootstepBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView hfAvatar;

  /**
   * Looked up with the View type, so bind accepts any kind of view under hf_avatar_live without a
   * cast failure.
   */
  @NonNull
  public final View hfAvatarLive;

  @NonNull
  public final TextView tvAvatarLive;

  @NonNull
  public final TextView tvFootstepAlias;

  @NonNull
  public final TextView tvFootstepRoomNum;

  @NonNull
  public final TextView tvFootstepTime;

  public ItemMineFootstepBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfAvatar, @NonNull View hfAvatarLive, @NonNull TextView tvAvatarLive,
      @NonNull TextView tvFootstepAlias, @NonNull TextView tvFootstepRoomNum,
      @NonNull TextView tvFootstepTime) {
    this.root = rootView;
    this.hfAvatar = hfAvatar;
    this.hfAvatarLive = hfAvatarLive;
    this.tvAvatarLive = tvAvatarLive;
    this.tvFootstepAlias = tvFootstepAlias;
    this.tvFootstepRoomNum = tvFootstepRoomNum;
    this.tvFootstepTime = tvFootstepTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineFootstepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFootstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. The addView below then attaches it only
    // on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_mine_footstep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFootstepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.hf_avatar;
      // The lookup result is cast to HFImageView on assignment, so a different view type under
      // hf_avatar throws ClassCastException rather than the missing-view NullPointerException.
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      id = R.id.hf_avatar_live;
      View hfAvatarLive = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatarLive == null) {
        break missingId;
      }

      id = R.id.tv_avatar_live;
      TextView tvAvatarLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLive == null) {
        break missingId;
      }

      id = R.id.tv_footstep_alias;
      TextView tvFootstepAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvFootstepAlias == null) {
        break missingId;
      }

      id = R.id.tv_footstep_room_num;
      TextView tvFootstepRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFootstepRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_footstep_time;
      TextView tvFootstepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFootstepTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast is the last check, so a root
      // that is not a ConstraintLayout fails only in a layout that is otherwise complete.
      return new ItemMineFootstepBinding((ConstraintLayout) rootView, hfAvatar, hfAvatarLive,
          tvAvatarLive, tvFootstepAlias, tvFootstepRoomNum, tvFootstepTime);
    }
    // For example, a layout with every child except tv_footstep_time breaks on the last lookup, so
    // id is R.id.tv_footstep_time and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
