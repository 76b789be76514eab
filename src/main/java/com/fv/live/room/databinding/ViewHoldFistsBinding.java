/*
 * Binds the view_hold_fists layout and holds its ConstraintLayout root plus two ImageViews, an
 * HFImageView, a DraweeTextView and a TextView. Callers either inflate, which creates the tree and
 * passes it to bind, or call bind directly on an existing tree. bind builds the binding only when
 * every listed child is present; otherwise it throws a NullPointerException naming the missing id.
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
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class ViewHoldFistsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivFist;

  @NonNull
  public final HFImageView ivSenderIcon;

  @NonNull
  public final DraweeTextView tvSenderAlias;

  @NonNull
  public final TextView tvSenderText;

  /**
   * Does no validation, so a binding built directly may hold nulls; bind is the path that checks
   * every child first.
   */
  public ViewHoldFistsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAvatarBg,
      @NonNull ImageView ivFist, @NonNull HFImageView ivSenderIcon,
      @NonNull DraweeTextView tvSenderAlias, @NonNull TextView tvSenderText) {
    this.root = root;
    this.ivAvatarBg = ivAvatarBg;
    this.ivFist = ivFist;
    this.ivSenderIcon = ivSenderIcon;
    this.tvSenderAlias = tvSenderAlias;
    this.tvSenderText = tvSenderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHoldFistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHoldFistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the layout pick up the parent's layout params without
    // adding it yet; the addView below attaches it only on request. attachToParent true requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_hold_fists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHoldFistsBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Lookups run in the order iv_avatar_bg, iv_fist, iv_sender_icon, tv_sender_alias,
    // tv_sender_text, and only the first missing one is reported. For example, if both iv_fist and
    // tv_sender_text are absent, the error names iv_fist.
    missingId: {
      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_fist;
      ImageView ivFist = ViewBindings.findChildViewById(rootView, id);
      if (ivFist == null) {
        break missingId;
      }

      id = R.id.iv_sender_icon;
      HFImageView ivSenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderIcon == null) {
        break missingId;
      }

      id = R.id.tv_sender_alias;
      DraweeTextView tvSenderAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderAlias == null) {
        break missingId;
      }

      id = R.id.tv_sender_text;
      TextView tvSenderText = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the root passed to bind is
      // some other view type.
      return new ViewHoldFistsBinding((ConstraintLayout) rootView, ivAvatarBg, ivFist, ivSenderIcon,
          tvSenderAlias, tvSenderText);
    }
    // Reached only through a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
