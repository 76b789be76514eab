/*
 * Binds the item_hold_all_layout layout: a ConstraintLayout root with an ImageView for the icon
 * and a TextView for the text. inflate builds the tree and passes its root to bind. bind looks up
 * iv_tool_icon, then tv_tool_text, and throws a NullPointerException naming the first one it does
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class ItemHoldAllLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolText;

  public ItemHoldAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolIcon, @NonNull TextView tvToolText) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.tvToolText = tvToolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoldAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoldAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_hold_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoldAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break lands after it with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.iv_tool_icon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_text;
      TextView tvToolText = ViewBindings.findChildViewById(rootView, id);
      if (tvToolText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHoldAllLayoutBinding((ConstraintLayout) rootView, ivToolIcon, tvToolText);
    }
    // Only the first missing ID is reported; a tree missing both views names iv_tool_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
