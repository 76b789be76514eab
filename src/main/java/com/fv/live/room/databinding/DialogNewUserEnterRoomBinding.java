/*
 * Holds typed references to the views of the dialog_new_user_enter_room layout so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up each required child by id under the root and builds the holder only when all five are found.
 * If one is missing, it throws a NullPointerException naming the first missing id. The fields
 * point at views that remain part of the inflated tree.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class DialogNewUserEnterRoomBinding implements ViewBinding {

  public final ConstraintLayout root;

  @NonNull public final ImageView ivClose;

  @NonNull public final HFImageView ivIcon;

  @NonNull public final TextView tvAlias;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvMsg;

  public DialogNewUserEnterRoomBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView ivClose,
      @NonNull HFImageView ivIcon,
      @NonNull TextView tvAlias,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAlias = tvAlias;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewUserEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes are not turned into layout
    // params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // is always done by the addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_new_user_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserEnterRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id still holds
    // the id that was being searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNewUserEnterRoomBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          tvAlias, tvConfirm, tvMsg);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
