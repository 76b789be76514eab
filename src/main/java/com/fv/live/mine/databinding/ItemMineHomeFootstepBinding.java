/*
 * Binds the item_mine_home_footstep layout: the root ConstraintLayout, exposed both as root and as
 * clContent, plus an HFImageView, a plain View and a TextView. inflate builds the tree and hands
 * its root to bind. bind checks the three children by id, then either builds the binding or throws
 * naming the first missing one.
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

public final class ItemMineHomeFootstepBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind fills it from rootView and not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final View hfAvatarLive;

  @NonNull
  public final TextView tvAvatarLive;

  public ItemMineHomeFootstepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView hfAvatar,
      @NonNull View hfAvatarLive, @NonNull TextView tvAvatarLive) {
    this.root = rootView;
    this.clContent = clContent;
    this.hfAvatar = hfAvatar;
    this.hfAvatarLive = hfAvatarLive;
    this.tvAvatarLive = tvAvatarLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineHomeFootstepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHomeFootstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_home_footstep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHomeFootstepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are missing. id is still unassigned at this point, which is allowed because
      // no break can happen before the first assignment below.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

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

      return new ItemMineHomeFootstepBinding((ConstraintLayout) rootView, clContent, hfAvatar,
          hfAvatarLive, tvAvatarLive);
    }
    // For example, if only tv_avatar_live is absent, the first two lookups pass and id is
    // R.id.tv_avatar_live when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
