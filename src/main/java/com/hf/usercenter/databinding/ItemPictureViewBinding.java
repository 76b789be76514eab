/*
 * Gives typed access to the item_picture_view layout: a FrameLayout root holding one PhotoView,
 * named zoomableImageView. inflate builds the tree and hands it to bind, which requires that view
 * and throws, naming its id, when it is absent.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.photoview.PhotoView;
import com.hf.usercenter.R;

public final class ItemPictureViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as PhotoView, so the layout must place a PhotoView under this id for the typed
   * reference to be correct.
   */
  @NonNull
  public final PhotoView zoomableImageView;

  public ItemPictureViewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView zoomableImageView) {
    this.rootView = rootView;
    this.zoomableImageView = zoomableImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to addView below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.zoomableImageView;
      // findChildViewById returns null when no view below the root has this id, and that null
      // sends control to the throw.
      PhotoView zoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException.
      return new ItemPictureViewBinding((FrameLayout) rootView, zoomableImageView);
    }
    // id can only be R.ViewIds.zoomableImageView here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
