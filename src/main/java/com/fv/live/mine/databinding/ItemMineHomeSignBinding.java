/*
 * Binds the item_mine_home_sign layout, giving field access to the root ConstraintLayout (repeated
 * as clContent), an ImageView and two TextViews. inflate creates the tree from the resource and
 * passes its root to bind. bind checks the three children in field order, then either builds the
 * binding or throws with the first missing id.
 */
package com.fv.live.mine.databinding;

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

import com.fv.live.mine.R;

public final class ItemMineHomeSignBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Refers to the same view as root, since bind assigns it from rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignNum;

  public ItemMineHomeSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivOval, @NonNull TextView tvSignDay,
      @NonNull TextView tvSignNum) {
    this.root = rootView;
    this.clContent = clContent;
    this.ivOval = ivOval;
    this.tvSignDay = tvSignDay;
    this.tvSignNum = tvSignNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineHomeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHomeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. The addView below attaches the view when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_mine_home_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHomeSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type surfaces as ClassCastException rather than as
      // a missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNum == null) {
        break missingId;
      }

      return new ItemMineHomeSignBinding((ConstraintLayout) rootView, clContent, ivOval, tvSignDay,
          tvSignNum);
    }
    // For instance, a layout with iv_oval but no tv_sign_day leaves id at R.id.tv_sign_day, and
    // tv_sign_num is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
