/*
 * Wraps the inflated item_video_layout_control_view layout in a holder with typed references to
 * its two ImageViews and its RecyclerView, so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds each child, stops at the first one absent, and only then
 * builds the holder.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ItemVideoLayoutControlViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivLianMai;

  @NonNull
  public final RecyclerView recycleView;

  public ItemVideoLayoutControlViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivLianMai, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivLianMai = ivLianMai;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes resolve against its LayoutParams,
    // while attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_video_layout_control_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly; this add also happens before bind, so a missing child throws after the root is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_lian_mai;
      ImageView ivLianMai = ViewBindings.findChildViewById(rootView, id);
      if (ivLianMai == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemVideoLayoutControlViewBinding((LinearLayout) rootView, ivBtn, ivLianMai,
          recycleView);
    }
    // Only the first missing id in lookup order is named; if iv_lian_mai and recycle_view are both
    // absent, the message names iv_lian_mai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
