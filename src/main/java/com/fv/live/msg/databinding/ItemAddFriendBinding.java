/*
 * Binds the item_add_friend layout, whose SwipeMenuLayout root contains a ConstraintLayout, an
 * HFImageView and three TextViews. Both inflate overloads inflate the layout detached and end in
 * bind. bind looks up five ids in order and builds the holder only when every one of them is
 * found.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemAddFriendBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  /**
   * A child found by id under rootView and distinct from it; rootView is the enclosing
   * SwipeMenuLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HFImageView head;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRid;

  public ItemAddFriendBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull HFImageView head, @NonNull TextView tvBtn, @NonNull TextView tvName,
      @NonNull TextView tvRid) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.head = head;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvRid = tvRid;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root; the view is added to
    // parent only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.head;
      HFImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is spelled tvRid, unlike the snake-case ids around it, so the layout must keep
      // exactly that spelling.
      id = R.id.tvRid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast runs only after all five lookups pass; a root of another type
      // then throws ClassCastException.
      return new ItemAddFriendBinding((SwipeMenuLayout) rootView, clRoot, head, tvBtn, tvName,
          tvRid);
    }
    // id still holds the id that failed. For example, with head absent the message names id/head
    // even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
