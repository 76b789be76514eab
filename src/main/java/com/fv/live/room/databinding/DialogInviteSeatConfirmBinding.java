/*
 * Maps the dialog_invite_seat_confirm layout onto five typed fields under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks up each child by id, breaks
 * out at the first one absent and throws naming it; otherwise it constructs the immutable binding.
 * No state is kept between calls.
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

public final class DialogInviteSeatConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HFImageView ivHostAvatar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHostAlias;

  @NonNull
  public final TextView tvRefuse;

  public DialogInviteSeatConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull HFImageView ivHostAvatar, @NonNull TextView tvAccept, @NonNull TextView tvContent,
      @NonNull TextView tvHostAlias, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivHostAvatar = ivHostAvatar;
    this.tvAccept = tvAccept;
    this.tvContent = tvContent;
    this.tvHostAlias = tvHostAlias;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSeatConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSeatConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout root itself. Attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_seat_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSeatConfirmBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_host_avatar and tv_accept resolve but tv_content does not, id holds
    // R.id.tv_content when the block exits, and that is the name reported.
    missingId: {
      id = R.id.iv_host_avatar;
      HFImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_host_alias;
      TextView tvHostAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvHostAlias == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      return new DialogInviteSeatConfirmBinding((LinearLayout) rootView, ivHostAvatar, tvAccept,
          tvContent, tvHostAlias, tvRefuse);
    }
    // Reached only through a break, since a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
