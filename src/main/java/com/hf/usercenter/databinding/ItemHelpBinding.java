/*
 * Gives typed access to the views of the item_help layout: a RelativeLayout root, an image and a
 * text view. The inflate overloads build the tree and pass it to bind, which finds both children
 * by id and throws, naming the first one missing.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetPer;

  @NonNull
  public final RelativeLayout rlSetPer;

  @NonNull
  public final TextView tvHelp;

  public ItemHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetPer,
      @NonNull RelativeLayout rlSetPer, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.ivSetPer = ivSetPer;
    this.rlSetPer = rlSetPer;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches. Attaching happens
    // through addView only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_set_per;
      ImageView ivSetPer = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPer == null) {
        break missingId;
      }

      // rlSetPer is the root itself, not a child, so this step has no lookup and cannot fail.
      // rlSetPer and rootView refer to the same object.
      RelativeLayout rlSetPer = (RelativeLayout) rootView;

      id = R.ViewIds.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      return new ItemHelpBinding((RelativeLayout) rootView, ivSetPer, rlSetPer, tvHelp);
    }
    // Reached only through a break, with id set to iv_set_per or tvHelp, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
