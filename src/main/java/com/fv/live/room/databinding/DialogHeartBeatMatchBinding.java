/*
 * Holds typed references to the views of the dialog_heart_beat_match layout. inflate creates the
 * view tree and passes it to bind. bind looks up six required children by id and either builds a
 * binding from them or throws, naming the first one that is missing. bind can also be called
 * directly on a tree inflated elsewhere. Every field is final and set once, so an instance never
 * changes after bind returns.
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

public final class DialogHeartBeatMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvMsg;

  public DialogHeartBeatMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull HFImageView ivIcon, @NonNull TextView tvAccept, @NonNull TextView tvAlias,
      @NonNull TextView tvDisagree, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAccept = tvAccept;
    this.tvAlias = tvAlias;
    this.tvDisagree = tvDisagree;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartBeatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartBeatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and only the
    // addView call below attaches the view. Passing attachToParent true with a null parent makes
    // that call throw.
    View root = inflater.inflate(R.layout.dialog_heart_beat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartBeatMatchBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_close is found but iv_icon is not, the second break leaves id equal to
    // R.id.iv_icon, and the thrown message ends with that resource's full name.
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

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogHeartBeatMatchBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          tvAccept, tvAlias, tvDisagree, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
