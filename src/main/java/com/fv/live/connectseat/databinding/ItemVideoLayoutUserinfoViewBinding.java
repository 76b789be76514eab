/*
 * Inflates item_video_layout_userinfo_view and exposes its LinearLayout root with the ImageView
 * iv_follow and the TextView tv_user_name. Both inflate overloads pass the new root to bind, which
 * looks up the two children in that order and throws naming the first one absent; only a root
 * holding both yields a holder.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ItemVideoLayoutUserinfoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvUserName;

  public ItemVideoLayoutUserinfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFollow, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutUserinfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutUserinfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root's layout_* attributes; the view is attached,
    // if at all, by the branch below.
    View root = inflater.inflate(R.layout.item_video_layout_userinfo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutUserinfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_follow;
      // findChildViewById infers ImageView from the target, so a view with this id but another
      // class fails with a ClassCastException rather than the missing-view message.
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemVideoLayoutUserinfoViewBinding((LinearLayout) rootView, ivFollow, tvUserName);
    }
    // If iv_follow is missing, tv_user_name is never looked up, so the message names iv_follow
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
