/*
 * Binds the item_forward_friend layout: a ConstraintLayout root with a user image and two text
 * views. inflate builds the layout and passes it to bind. bind finds the three children by id in a
 * fixed order and fails on the first one that is absent.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

public final class ItemForwardFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivUser;

  @NonNull
  public final TextView tvSendmsg;

  @NonNull
  public final TextView tvUserName;

  public ItemForwardFriendBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivUser,
      @NonNull TextView tvSendmsg, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvSendmsg = tvSendmsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand through parent.addView, so attachToParent may only be true when
    // parent is non-null.
    View root = inflater.inflate(R.layout.item_forward_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If iv_user is found but tv_sendmsg is not, the break leaves id at R.id.tv_sendmsg and
    // tv_user_name is never looked up.
    missingId: {
      id = R.id.iv_user;
      HFImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_sendmsg;
      TextView tvSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendmsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemForwardFriendBinding((ConstraintLayout) rootView, ivUser, tvSendmsg,
          tvUserName);
    }
    // Only reached through a break. The resource name of the id makes the exception message point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
