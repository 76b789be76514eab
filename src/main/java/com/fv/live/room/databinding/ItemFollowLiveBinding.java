/*
 * Binds the item_follow_live layout: a ConstraintLayout root with an AnimationImageView avatar, a
 * RelativeLayout and two TextViews. Views are resolved in a fixed order: imageViewAvatar, rl_main,
 * textViewLiveStatus, then textViewUsername. The first one that cannot be found ends bind with a
 * NullPointerException naming it. Both inflate overloads end in bind, so a binding they return
 * carries all four children.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.AnimationImageView;

public final class ItemFollowLiveBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimationImageView imageViewAvatar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView textViewLiveStatus;

  @NonNull
  public final TextView textViewUsername;

  public ItemFollowLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimationImageView imageViewAvatar, @NonNull RelativeLayout rlMain,
      @NonNull TextView textViewLiveStatus, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.rlMain = rlMain;
    this.textViewLiveStatus = textViewLiveStatus;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that inflate returns the layout's own root
    // rather than the parent; attaching, if asked for, is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_follow_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowLiveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up; for example, if rl_main is missing, the avatar lookup
    // succeeds, id becomes R.id.rl_main, the break skips the constructor, and the message names
    // rl_main.
    missingId: {
      id = R.id.imageViewAvatar;
      AnimationImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.textViewLiveStatus;
      TextView textViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException before
      // a binding is built.
      return new ItemFollowLiveBinding((ConstraintLayout) rootView, imageViewAvatar, rlMain,
          textViewLiveStatus, textViewUsername);
    }
    // getResourceName resolves the numeric ID to its full name so the exception reads as
    // package:type/entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
