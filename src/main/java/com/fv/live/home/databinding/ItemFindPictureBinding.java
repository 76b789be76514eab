/*
 * Wraps the item_find_picture layout, whose only bound child is one HFImageView, together with its
 * ConstraintLayout root. inflate inflates and optionally attaches, then bind finds the image view;
 * if it is absent, bind throws instead of returning a binding with a null field.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.imageload.HFImageView;

public final class ItemFindPictureBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final HFImageView imageUrl;

  public ItemFindPictureBinding(@NonNull ConstraintLayout root, @NonNull HFImageView imageUrl) {
    this.root = root;
    this.imageUrl = imageUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFindPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_picture, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, a failure always reports image_url; the root is cast to
      // ConstraintLayout, so a layout with another root class throws ClassCastException.
      id = R.ViewIds.image_url;
      HFImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      return new ItemFindPictureBinding((ConstraintLayout) rootView, imageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
