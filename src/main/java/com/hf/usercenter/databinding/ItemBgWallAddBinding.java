/*
 * Binds the item_bg_wall_add layout, whose root ConstraintLayout holds a single required
 * HFImageView. inflate builds the tree and passes it to bind, which finds that one child by id and
 * throws with its resource name if it is absent.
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

public final class ItemBgWallAddBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfAddWall;

  public ItemBgWallAddBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView hfAddWall) {
    this.rootView = rootView;
    this.hfAddWall = hfAddWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgWallAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgWallAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_wall_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgWallAddBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labelled block has one exit: a null hf_add_wall breaks to the throw;
    // otherwise the binding is returned directly.
    missingId: {
      id = R.ViewIds.hf_add_wall;
      HFImageView hfAddWall = ViewBindings.findChildViewById(rootView, id);
      if (hfAddWall == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // fails with ClassCastException.
      return new ItemBgWallAddBinding((ConstraintLayout) rootView, hfAddWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
