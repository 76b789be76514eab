/*
 * Binds one banner item layout, a ConstraintLayout root holding a single image view. inflate
 * builds the tree and passes its root to bind, which finds the image by id and throws naming it if
 * it is absent.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.imageload.HFImageView;

public final class ItemActivityBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image view found under the root by the hf_pic id.
   */
  @NonNull
  public final HFImageView hfPic;

  public ItemActivityBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while still returning the item's own root for bind.
    View root = inflater.inflate(R.layout.item_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The block has one lookup, so a failure always reports hf_pic.
    missingId: {
      id = R.id.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      return new ItemActivityBannerBinding((ConstraintLayout) rootView, hfPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
