/*
 * Exposes the activity_wallpaper_my_image layout: a root ConstraintLayout plus eight children,
 * among them an image view, a RecyclerView and two text views. inflate creates the tree and passes
 * its root to bind. bind finds each child by id in declaration order and passes all of them to the
 * constructor. A missing id stops binding at once with a NullPointerException that carries the
 * id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.imageload.HFImageView;

public final class ActivityWallpaperMyImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView hfPic;

  @NonNull
  public final ImageView ivRemoveModel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final View viewOne;

  /**
   * Stores the nine references as given. It does no lookup, so callers outside bind must ensure
   * the children come from rootView's tree.
   */
  public ActivityWallpaperMyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView hfPic, @NonNull ImageView ivRemoveModel,
      @NonNull RecyclerView recyclerview, @NonNull View statusBar,
      @NonNull CustomTitleBarView titlebar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvModel, @NonNull View viewOne) {
    this.rootView = rootView;
    this.hfPic = hfPic;
    this.ivRemoveModel = ivRemoveModel;
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvCreateTime = tvCreateTime;
    this.tvModel = tvModel;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the returned root is detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root that bind expects rather than the
    // parent. Attaching is done separately afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wallpaper_my_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperMyImageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // The order of these checks decides the reported id. With hf_pic present but both
      // iv_remove_model and view_one missing, the message names iv_remove_model.
      id = R.ViewIds.hf_pic;
      HFImageView hfPic = ViewBindings.findChildViewById(rootView, id);
      if (hfPic == null) {
        break missingId;
      }

      id = R.ViewIds.iv_remove_model;
      ImageView ivRemoveModel = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveModel == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.ViewIds.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.ViewIds.view_one;
      // view_one is bound as a plain View, so any view type in the layout satisfies it.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Runs only after all eight children were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityWallpaperMyImageBinding((ConstraintLayout) rootView, hfPic, ivRemoveModel,
          recyclerview, statusBar, titlebar, tvCreateTime, tvModel, viewOne);
    }
    // Looks up the name of the id that failed so the exception names it, for instance one ending
    // in id/recyclerview when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
