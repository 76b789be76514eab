/*
 * Binds the item_bg_wall layout, exposing two HFImageViews, hfBgWall and hfDelWall, beside the
 * ConstraintLayout root. inflate produces the view tree, bind checks that both children exist, and
 * the constructor only stores them. A binding built through bind therefore always has both fields
 * filled with the views found in the tree.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemBgWallBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfBgWall;

  @NonNull
  public final HFImageView hfDelWall;

  public ItemBgWallBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView hfBgWall,
      @NonNull HFImageView hfDelWall) {
    this.rootView = rootView;
    this.hfBgWall = hfBgWall;
    this.hfDelWall = hfDelWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false in the inflater call and done by addView afterwards, so the root is
    // added at most once; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_bg_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgWallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // hf_bg_wall is checked before hf_del_wall, so when both are missing the exception names
    // hf_bg_wall.
    missingId: {
      id = R.ViewIds.hf_bg_wall;
      HFImageView hfBgWall = ViewBindings.findChildViewById(rootView, id);
      if (hfBgWall == null) {
        break missingId;
      }

      id = R.ViewIds.hf_del_wall;
      HFImageView hfDelWall = ViewBindings.findChildViewById(rootView, id);
      if (hfDelWall == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for this cast
      // to pass.
      return new ItemBgWallBinding((ConstraintLayout) rootView, hfBgWall, hfDelWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
