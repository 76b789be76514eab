/*
 * Binds the item_home_base_info_banner layout, a ConstraintLayout root holding one HFImageView.
 * inflate builds the tree and calls bind, which finds the image view by ID under the root. bind
 * throws a NullPointerException naming hf_pic if it is absent.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemHomeBaseInfoBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfPic;

  public ItemHomeBaseInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfPic) {
    this.rootView = rootView;
    this.hfPic = hfPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBaseInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBaseInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_base_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBaseInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views under rootView by ID; a tree without hf_pic breaks out to
      // the error path.
      id = R.id.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeBaseInfoBannerBinding((ConstraintLayout) rootView, hfPic);
    }
    // id still equals R.id.hf_pic here, the only ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
