/*
 * Binds item_sect_second_layout, giving typed access to four child views, an HFImageView, an
 * ImageView and two TextViews, under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind, which either finds all four ids and builds the binding or throws, naming the first
 * id it could not find.
 */
package com.fv.live.home.databinding;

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

import com.fv.live.home.R;
import com.hf.imageload.HFImageView;

public final class ItemSectSecondLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView ivAnchor;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvHotNum;

  public ItemSectSecondLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull HFImageView ivAnchor, @NonNull ImageView ivBg, @NonNull TextView tvAnchorName,
      @NonNull TextView tvHotNum) {
    this.root = root;
    this.ivAnchor = ivAnchor;
    this.ivBg = ivBg;
    this.tvAnchorName = tvAnchorName;
    this.tvHotNum = tvHotNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSectSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value the item root while still
    // using parent for LayoutParams.
    View root = inflater.inflate(R.layout.item_sect_second_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectSecondLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_anchor and tv_hot_num reports only iv_anchor.
      id = R.ViewIds.iv_anchor;
      HFImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hot_num;
      TextView tvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotNum == null) {
        break missingId;
      }

      // tvAnchorName and tvHotNum are both TextView; their order has to follow the constructor,
      // since a swap would compile.
      return new ItemSectSecondLayoutBinding((ConstraintLayout) rootView, ivAnchor, ivBg,
          tvAnchorName, tvHotNum);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
