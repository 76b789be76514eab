/*
 * Binds the two views of the item_account_food layout, an HFImageView and a name label, under a
 * ConstraintLayout root. inflate creates the tree, and bind looks up head and then tv_name. The
 * binding is built only when both exist; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemAccountFoodBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView head;

  @NonNull
  public final TextView tvName;

  public ItemAccountFoodBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView head,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.head = head;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against a parent without attaching lets the root take its layout params from that
   * parent before it is added.
   */
  @NonNull
  public static ItemAccountFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFoodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Example: a layout with head but no tv_name leaves id at R.id.tv_name, so the message ends in
    // :id/tv_name.
    missingId: {
      id = R.id.head;
      HFImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAccountFoodBinding((ConstraintLayout) rootView, head, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
