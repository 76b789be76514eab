/*
 * Wraps the item_rv_follow_live layout in typed view fields. inflate loads the layout, adds it to
 * the parent when asked, and passes the root to bind. bind looks up the three required children by
 * ID and builds the holder. It throws rather than return a partial binding.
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

public final class ItemRvFollowLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivFollowLivePic;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvFollowOnline;

  public ItemRvFollowLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivFollowLivePic, @NonNull TextView tvFollowName,
      @NonNull TextView tvFollowOnline) {
    this.rootView = rootView;
    this.ivFollowLivePic = ivFollowLivePic;
    this.tvFollowName = tvFollowName;
    this.tvFollowOnline = tvFollowOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFollowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFollowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // while leaving the add to the next line; parent must then be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_rv_follow_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFollowLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so the exception below names that exact view.
    missingId: {
      id = R.id.iv_follow_live_pic;
      HFImageView ivFollowLivePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowLivePic == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRvFollowLiveBinding((ConstraintLayout) rootView, ivFollowLivePic, tvFollowName,
          tvFollowOnline);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
