/*
 * Binds the views of the fragment_dialog_auto_enter_room layout, whose root is a CardView, to
 * typed final fields. A caller either inflates the layout with one of the two inflate methods or
 * passes an existing view to bind. Both paths end in bind, which finds each child by id and throws
 * an exception naming the first id it cannot find. Once built, the binding only holds references,
 * and getRoot returns the CardView that the children were found under.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentDialogAutoEnterRoomBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final HFImageView ivUser1;

  @NonNull
  public final HFImageView ivUser2;

  @NonNull
  public final HFImageView ivUser3;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ConstraintLayout userListContainer;

  /**
   * Stores the views as given; the non-null guarantee comes from bind, which calls this only after
   * every lookup has succeeded.
   */
  public FragmentDialogAutoEnterRoomBinding(@NonNull CardView rootView,
      @NonNull HFImageView ivAvatar, @NonNull ImageView ivOnline, @NonNull HFImageView ivUser1,
      @NonNull HFImageView ivUser2, @NonNull HFImageView ivUser3, @NonNull TextView tvAlias,
      @NonNull TextView tvCancel, @NonNull TextView tvEnter, @NonNull TextView tvMsg,
      @NonNull ConstraintLayout userListContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.tvAlias = tvAlias;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
    this.tvMsg = tvMsg;
    this.userListContainer = userListContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAutoEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAutoEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, and leaves attaching to the addView below. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_auto_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAutoEnterRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, skipping
    // the constructor. For example, if iv_avatar through iv_user1 resolve but iv_user2 does not,
    // the code after the block sees id == R.id.iv_user2.
    missingId: {
      id = R.id.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_user1;
      HFImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user2;
      HFImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user3;
      HFImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.user_list_container;
      ConstraintLayout userListContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListContainer == null) {
        break missingId;
      }

      return new FragmentDialogAutoEnterRoomBinding((CardView) rootView, ivAvatar, ivOnline, ivUser1,
          ivUser2, ivUser3, tvAlias, tvCancel, tvEnter, tvMsg, userListContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
