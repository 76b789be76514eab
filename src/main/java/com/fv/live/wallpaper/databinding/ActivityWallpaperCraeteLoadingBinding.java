/*
 * Gives typed access to the root ConstraintLayout and ten child views of the
 * activity_wallpaper_craete_loading layout. Either inflate overload builds the view tree and
 * passes its root to bind, which finds each child by id and hands them all to the constructor.
 * bind can also be called on a tree inflated elsewhere. The object holds only final references, so
 * every lookup happens once, at bind time. A layout that lacks any of the required ids fails right
 * there with a NullPointerException naming that id, rather than later when the view is first used.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.wallpaper.R;
import com.hf.baselib.widget.CircularProgressBar;
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.imageload.HFImageView;

public final class ActivityWallpaperCraeteLoadingBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns this object
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HFImageView hfPic;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Only assigns the references and performs no lookups. Nothing checks that the views really sit
   * under rootView, so anyone calling this directly must pass a matching set.
   */
  public ActivityWallpaperCraeteLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull FrameLayout container,
      @NonNull HFImageView hfPic, @NonNull LottieAnimationView loadingLottie,
      @NonNull View statusBar, @NonNull CustomTitleBarView titlebar, @NonNull TextView tvDay,
      @NonNull TextView tvLoading, @NonNull TextView tvProgress, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.container = container;
    this.hfPic = hfPic;
    this.loadingLottie = loadingLottie;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvDay = tvDay;
    this.tvLoading = tvLoading;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCraeteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is left detached, and the caller must place
    // binding.getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCraeteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, because LayoutInflater returns the
    // parent rather than the layout root when it attaches. Passing false keeps root pointing at
    // the layout itself for bind, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_wallpaper_craete_loading, parent, false);
    // Attaching is done here by hand; when attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCraeteLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // The checks run in this fixed order. If both circularProgressBar and tv_time are absent,
      // only circularProgressBar is reported.
      id = R.ViewIds.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      id = R.ViewIds.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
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

      id = R.ViewIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast needs the inflated root to be
      // a ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityWallpaperCraeteLoadingBinding((ConstraintLayout) rootView,
          circularProgressBar, container, hfPic, loadingLottie, statusBar, titlebar, tvDay,
          tvLoading, tvProgress, tvTime);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName expands it
    // to the package:type/entry form, so a missing tv_time yields a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
