/*
 * Binds the invite seat user item, a LinearLayout root holding avatar and level images, an invite
 * text view and an alias text, to typed final fields. Callers either inflate through one of the
 * two overloads, which both route through bind, or pass an existing view to bind directly. bind
 * resolves the four children by id in the order avatar, level, invite, alias. It throws on the
 * first one absent, so a returned binding never holds a null view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemInviteSeatUserBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final HFImageView ivUserAvatar;

  @NonNull
  public final HFImageView ivUserLevel;

  @NonNull
  public final TextView tvInviteBtn;

  @NonNull
  public final TextView tvUserAlias;

  public ItemInviteSeatUserBinding(@NonNull LinearLayout rootView,
      @NonNull HFImageView ivUserAvatar, @NonNull HFImageView ivUserLevel,
      @NonNull TextView tvInviteBtn, @NonNull TextView tvUserAlias) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserLevel = ivUserLevel;
    this.tvInviteBtn = tvInviteBtn;
    this.tvUserAlias = tvUserAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without layout params from a parent.
   */
  @NonNull
  public static ItemInviteSeatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteSeatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root rather than parent, and addView below attaches it only on
    // request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_seat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteSeatUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      HFImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      HFImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_invite_btn;
      TextView tvInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBtn == null) {
        break missingId;
      }

      // Checked last. A missing alias view is reported only if the three earlier lookups all
      // succeeded.
      id = R.id.tv_user_alias;
      TextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after all lookups, so a wrong root type throws
      // ClassCastException here.
      return new ItemInviteSeatUserBinding((LinearLayout) rootView, ivUserAvatar, ivUserLevel,
          tvInviteBtn, tvUserAlias);
    }
    // getResourceName resolves the id against the root's resources, giving a package:type/entry
    // name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
