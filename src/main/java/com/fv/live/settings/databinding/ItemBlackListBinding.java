/*
 * Holds typed references to a ConstraintLayout root and six child views found in it: an
 * HFImageView, a plain View and four TextViews. bind first takes the root itself as clContent,
 * then resolves the six children by ID in a fixed order; the first ID not found is named in a
 * NullPointerException. The inflate overloads only create the root view, optionally attach it, and
 * delegate to bind.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.imageload.HFImageView;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final View hfAvatarLive;

  @NonNull
  public final TextView tvAvatarLive;

  @NonNull
  public final TextView tvFootstepAlias;

  @NonNull
  public final TextView tvFootstepRoomNum;

  @NonNull
  public final TextView tvRemove;

  public ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView hfAvatar,
      @NonNull View hfAvatarLive, @NonNull TextView tvAvatarLive,
      @NonNull TextView tvFootstepAlias, @NonNull TextView tvFootstepRoomNum,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hfAvatar = hfAvatar;
    this.hfAvatarLive = hfAvatarLive;
    this.tvAvatarLive = tvAvatarLive;
    this.tvFootstepAlias = tvFootstepAlias;
    this.tvFootstepRoomNum = tvFootstepRoomNum;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Taken from the root instead of looked up, because ViewBindings.findChildViewById skips the
      // view it is called on. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child exists.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The lookup order decides which ID the exception names: if hf_avatar and tv_remove are both
      // absent, only hf_avatar is reported.
      id = R.id.hf_avatar;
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

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // This second cast is on the same object as clContent and cannot fail once the first one has
      // passed.
      return new ItemBlackListBinding((ConstraintLayout) rootView, clContent, hfAvatar, hfAvatarLive,
          tvAvatarLive, tvFootstepAlias, tvFootstepRoomNum, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
