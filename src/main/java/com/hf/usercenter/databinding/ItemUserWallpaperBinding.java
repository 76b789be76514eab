/*
 * Holds the views of one wallpaper item: an HFImageView, a remove icon and a state text under a
 * ConstraintLayout root. inflate builds the layout and passes the root to bind. bind checks the
 * three children in order and throws as soon as one is absent, naming its resource ID. Otherwise
 * it returns a binding whose fields are all non-null.
 */
package com.hf.usercenter.databinding;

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

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemUserWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Loaded through HFImageView from the imageload module, unlike ivRemove, which is a plain
   * ImageView.
   */
  @NonNull
  public final HFImageView hfAvatar;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvWallpaperState;

  public ItemUserWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfAvatar, @NonNull ImageView ivRemove,
      @NonNull TextView tvWallpaperState) {
    this.rootView = rootView;
    this.hfAvatar = hfAvatar;
    this.ivRemove = ivRemove;
    this.tvWallpaperState = tvWallpaperState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attach is false so the returned view is the item
    // root. The manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break leaves the failing ID for the
    // message below.
    missingId: {
      // Children are searched among rootView's descendants, hf_avatar first; later IDs are not
      // checked once one is missing.
      id = R.ViewIds.hf_avatar;
      HFImageView hfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wallpaper_state;
      TextView tvWallpaperState = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserWallpaperBinding((ConstraintLayout) rootView, hfAvatar, ivRemove,
          tvWallpaperState);
    }
    // getResourceName turns the numeric ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
