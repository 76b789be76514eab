/*
 * Holds typed references to the views of the item_rv_follow_recent layout: its picture, a name
 * text and an online text. inflate builds the view tree without attaching it, adds the root to the
 * parent only on request, and calls bind. bind finds each child by ID in turn and fails fast on
 * the first one that is absent.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;
import com.hf.imageload.HFImageView;

public final class ItemRvFollowRecentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivFollowRecentPic;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvFollowOnline;

  public ItemRvFollowRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivFollowRecentPic, @NonNull TextView tvFollowName,
      @NonNull TextView tvFollowOnline) {
    this.rootView = rootView;
    this.ivFollowRecentPic = ivFollowRecentPic;
    this.tvFollowName = tvFollowName;
    this.tvFollowOnline = tvFollowOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFollowRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFollowRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params here; attaching happens by hand below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_rv_follow_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFollowRecentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order inside this labeled block, and a null result jumps past the
    // return with id set to the view not found.
    missingId: {
      id = R.id.iv_follow_recent_pic;
      HFImageView ivFollowRecentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRecentPic == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_follow_online;
      TextView tvFollowOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowOnline == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind only works on a root of that type, such as
      // one from item_rv_follow_recent.
      return new ItemRvFollowRecentBinding((ConstraintLayout) rootView, ivFollowRecentPic,
          tvFollowName, tvFollowOnline);
    }
    // The resource name of the missing ID, not its number, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
