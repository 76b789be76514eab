/*
 * Binds the banner item layout: it inflates item_wallpaper_hone_banner, looks up its single
 * required image view by id, and wraps the root and that view in a holder with final fields. Both
 * inflate overloads end in bind, which is the only place the view lookup and the missing-view
 * failure happen.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class ItemWallpaperHoneBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HFImageView hfPic;

  public ItemWallpaperHoneBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull HFImageView hfPic) {
    this.rootView = rootView;
    this.hfPic = hfPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperHoneBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperHoneBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent set to false even when the caller wants the view attached.
    // The parent then only supplies layout params, and the returned view is the layout's own root
    // rather than the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallpaper_hone_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperHoneBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      return new ItemWallpaperHoneBannerBinding((RelativeLayout) rootView, hfPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
