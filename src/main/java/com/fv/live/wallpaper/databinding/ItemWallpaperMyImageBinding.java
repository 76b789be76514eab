/*
 * Binds the my-image item layout, a ConstraintLayout with a cover image, a cover background and a
 * title text. inflate delegates to bind, which resolves the three child views in a fixed order and
 * builds the holder. clContent is not looked up; it is the root view itself, so rootView and
 * clContent refer to the same object.
 */
package com.fv.live.wallpaper.databinding;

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

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class ItemWallpaperMyImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HFImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final TextView tvTitle;

  public ItemWallpaperMyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HFImageView ivCover,
      @NonNull ImageView ivCoverBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand only when attachToParent is true. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_wallpaper_my_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperMyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is the root itself, so this cast needs no lookup. A root of any other
      // type throws ClassCastException here, before any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;
      // Lookups run in the order iv_cover, iv_cover_bg, tv_title, and the first one not found is
      // reported. If both iv_cover and tv_title were absent, the exception names iv_cover.
      id = R.id.iv_cover;
      HFImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWallpaperMyImageBinding((ConstraintLayout) rootView, clContent, ivCover,
          ivCoverBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
