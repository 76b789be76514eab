/*
 * Wraps the activity_wallpaper_craete_success layout, exposing its root ConstraintLayout and eight
 * child views as final fields. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child id in a fixed sequence and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Once built, the binding never
 * re-queries the tree.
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
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.imageload.HFImageView;

public final class ActivityWallpaperCraeteSuccessBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and is what getRoot hands back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfPic;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final ImageView tvDownload;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvShard;

  /**
   * Plain field assignment with no validation. The eight children are trusted to belong to
   * rootView only because bind found them beneath it.
   */
  public ActivityWallpaperCraeteSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfPic, @NonNull View statusBar, @NonNull CustomTitleBarView titlebar,
      @NonNull ImageView tvDownload, @NonNull TextView tvGoldCoin, @NonNull TextView tvRedo,
      @NonNull TextView tvRelease, @NonNull TextView tvShard) {
    this.rootView = rootView;
    this.hfPic = hfPic;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvDownload = tvDownload;
    this.tvGoldCoin = tvGoldCoin;
    this.tvRedo = tvRedo;
    this.tvRelease = tvRelease;
    this.tvShard = tvShard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCraeteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCraeteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate's return value equal to the layout root, since inflate returns
    // the parent when it attaches. Attaching, if asked for, happens next through addView, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_craete_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCraeteSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // hf_pic is checked first, so it is the id reported whenever it is missing, even if later
      // ids such as tv_shard are missing too.
      id = R.ViewIds.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      id = R.ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.ViewIds.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_download;
      // The view under tv_download is an ImageView despite its prefix, so the layout must declare
      // an image view with this id.
      ImageView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gold_coin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_redo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shard;
      TextView tvShard = ViewBindings.findChildViewById(rootView, id);
      if (tvShard == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root must be a ConstraintLayout for this cast to pass.
      return new ActivityWallpaperCraeteSuccessBinding((ConstraintLayout) rootView, hfPic, statusBar,
          titlebar, tvDownload, tvGoldCoin, tvRedo, tvRelease, tvShard);
    }
    // Converts the last id attempted into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
