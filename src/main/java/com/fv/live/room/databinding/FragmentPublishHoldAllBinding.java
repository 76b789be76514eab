/*
 * Turns the fragment_publish_hold_all layout into a typed holder whose root ConstraintLayout is
 * exposed twice, as root and as rootView, alongside an ImageView, a RecyclerView and a TextView.
 * inflate builds the tree and passes it to bind. bind checks the three children by id, then stores
 * the same root object in both root fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentPublishHoldAllBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to rootView, so both always name the
   * inflated root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlPublishTool;

  /**
   * Not looked up by id; it is the root layout itself rather than a child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  public FragmentPublishHoldAllBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivBack, @NonNull RecyclerView rlPublishTool,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.rlPublishTool = rlPublishTool;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPublishHoldAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHoldAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_publish_hold_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishHoldAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_publish_tool;
      RecyclerView rlPublishTool = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlPublishTool == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when tv_title is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPublishHoldAllBinding(rootLayout, ivBack, rlPublishTool, rootLayout,
          tvTitle);
    }
    // Example: iv_back and rl_publish_tool found, tv_title absent. id then holds R.id.tv_title,
    // and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
