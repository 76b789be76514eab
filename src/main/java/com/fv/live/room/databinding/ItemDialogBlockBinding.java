/*
 * Holds typed references to the views of the item_dialog_block layout: an ImageView, a
 * ConstraintLayout and a TextView inside a LinearLayout root. Callers either call inflate, which
 * builds the tree and hands its root to bind, or call bind on a root they already have. bind looks
 * up each child by ID and throws as soon as one is absent. The object keeps no other state, so its
 * fields stay tied to the one view tree it was built from.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemDialogBlockBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlackIn;

  @NonNull
  public final ConstraintLayout tvBlack;

  @NonNull
  public final TextView tvBlackName;

  public ItemDialogBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlackIn,
      @NonNull ConstraintLayout tvBlack, @NonNull TextView tvBlackName) {
    this.rootView = rootView;
    this.ivBlackIn = ivBlackIn;
    this.tvBlack = tvBlack;
    this.tvBlackName = tvBlackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done in the next step, which needs a non-null parent when attachToParent is true or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBlockBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // the message below names only the first missing view.
    int id;
    missingId: {
      id = R.id.iv_black_in;
      ImageView ivBlackIn = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackIn == null) {
        break missingId;
      }

      id = R.id.tv_black;
      ConstraintLayout tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemDialogBlockBinding((LinearLayout) rootView, ivBlackIn, tvBlack, tvBlackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
