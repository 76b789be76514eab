/*
 * Binds the item_pk_friends row layout: an avatar image, name, rid and invite text views, and a
 * divider-like view. Both inflate methods produce the tree and hand it to bind. bind finds the
 * five children in a fixed order and throws an exception naming the first one that is absent. An
 * instance returned from bind therefore has all fields non-null.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.hf.imageload.HFImageView;

public final class ItemPkFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPkInvite;

  @NonNull
  public final TextView tvRid;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views unchecked; bind is the path that confirms each exists.
   */
  public ItemPkFriendsBinding(@NonNull ConstraintLayout root, @NonNull HFImageView avatar,
      @NonNull TextView tvName, @NonNull TextView tvPkInvite, @NonNull TextView tvRid,
      @NonNull View viewLine) {
    this.root = root;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvPkInvite = tvPkInvite;
    this.tvRid = tvRid;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPkFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done below and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_pk_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar must be an HFImageView. A view with this ID but a different class makes the
      // assignment throw ClassCastException instead of taking the missing-ID path.
      id = R.id.avatar;
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pk_invite;
      TextView tvPkInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvPkInvite == null) {
        break missingId;
      }

      id = R.id.tv_rid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      // viewLine is typed as a plain View, so any view class with this ID passes.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPkFriendsBinding((ConstraintLayout) rootView, avatar, tvName, tvPkInvite,
          tvRid, viewLine);
    }
    // Reached only through a break, so id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
