/*
 * Binds the views of the item_mine_manage layout to typed final fields, so a caller can reach the
 * avatar, the live marker, the clear icon and three text views without repeated lookups. The
 * inflate methods build the view tree and pass it to bind, which finds each child by id and builds
 * the instance. bind can also wrap a tree that was inflated elsewhere.
 */
package com.fv.live.mine.databinding;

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

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;

public final class ItemMineManageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final View hfAvatarLive;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind takes it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemClManage;

  @NonNull
  public final ImageView ivClearManage;

  @NonNull
  public final TextView tvAvatarLive;

  @NonNull
  public final TextView tvManagerTimeEnd;

  @NonNull
  public final TextView tvUserAlias;

  public ItemMineManageBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView hfAvatar,
      @NonNull View hfAvatarLive, @NonNull ConstraintLayout itemClManage,
      @NonNull ImageView ivClearManage, @NonNull TextView tvAvatarLive,
      @NonNull TextView tvManagerTimeEnd, @NonNull TextView tvUserAlias) {
    this.rootView = rootView;
    this.hfAvatar = hfAvatar;
    this.hfAvatarLive = hfAvatarLive;
    this.itemClManage = itemClManage;
    this.ivClearManage = ivClearManage;
    this.tvAvatarLive = tvAvatarLive;
    this.tvManagerTimeEnd = tvManagerTimeEnd;
    this.tvUserAlias = tvUserAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is always done by
    // hand below. A null parent with attachToParent true therefore throws a NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.item_mine_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first child not found jumps out of the
   * labeled block with its id still held in id, and that id names it in the thrown exception.
   */
  @NonNull
  public static ItemMineManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No lookup here, since the root itself is used, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout itemClManage = (ConstraintLayout) rootView;

      id = R.id.iv_clear_manage;
      ImageView ivClearManage = ViewBindings.findChildViewById(rootView, id);
      if (ivClearManage == null) {
        break missingId;
      }

      id = R.id.tv_avatar_live;
      TextView tvAvatarLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLive == null) {
        break missingId;
      }

      id = R.id.tv_manager_time_end;
      TextView tvManagerTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_user_alias;
      TextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      return new ItemMineManageBinding((ConstraintLayout) rootView, hfAvatar, hfAvatarLive,
          itemClManage, ivClearManage, tvAvatarLive, tvManagerTimeEnd, tvUserAlias);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable name such
    // as package:id/tv_user_alias for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
