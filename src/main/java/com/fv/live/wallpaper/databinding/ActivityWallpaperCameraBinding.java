/*
 * Binds the views of the wallpaper camera layout to typed final fields. inflate inflates that
 * layout and passes its root to bind. bind finds thirteen child views by id, stops at the first
 * missing one and throws with its resource name. When all are present, bind builds the binding
 * around the root ConstraintLayout. The fields include a CameraX PreviewView, two ConstraintLayout
 * Groups, image and text controls, and an HFImageView.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.imageload.HFImageView;

public final class ActivityWallpaperCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
   * references, so groupCamera and groupCameraPic each show or hide a whole set of controls at
   * once.
   */
  @NonNull
  public final Group groupCamera;

  @NonNull
  public final Group groupCameraPic;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCameraHead;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraReversal;

  @NonNull
  public final ImageView ivCameraTake;

  @NonNull
  public final HFImageView ivCover;

  @NonNull
  public final View statusBar;

  /**
   * This field is bound under the id surfaceView but typed as a CameraX PreviewView, so callers
   * get PreviewView's methods, not SurfaceView's.
   */
  @NonNull
  public final PreviewView surfaceView;

  @NonNull
  public final TextView tvCameraCancel;

  @NonNull
  public final TextView tvCameraSure;

  @NonNull
  public final View viewBottom;

  /**
   * Assigns the views as given, with no null checks. bind reaches this only after each lookup has
   * returned a view.
   */
  public ActivityWallpaperCameraBinding(@NonNull ConstraintLayout root, @NonNull Group groupCamera,
      @NonNull Group groupCameraPic, @NonNull ImageView imageBack,
      @NonNull ImageView imageCameraHead, @NonNull ImageView ivCameraFlash,
      @NonNull ImageView ivCameraReversal, @NonNull ImageView ivCameraTake,
      @NonNull HFImageView ivCover, @NonNull View statusBar, @NonNull PreviewView surfaceView,
      @NonNull TextView tvCameraCancel, @NonNull TextView tvCameraSure, @NonNull View viewBottom) {
    this.root = root;
    this.groupCamera = groupCamera;
    this.groupCameraPic = groupCameraPic;
    this.imageBack = imageBack;
    this.imageCameraHead = imageCameraHead;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraReversal = ivCameraReversal;
    this.ivCameraTake = ivCameraTake;
    this.ivCover = ivCover;
    this.statusBar = statusBar;
    this.surfaceView = surfaceView;
    this.tvCameraCancel = tvCameraCancel;
    this.tvCameraSure = tvCameraSure;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWallpaperCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false even when attaching, so it returns the layout's root instead of
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_wallpaper_camera, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCameraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, and findChildViewById returns null when no
      // descendant of rootView has that id. If group_camera and view_bottom are both absent, the
      // error names group_camera, since it is checked first.
      id = R.id.group_camera;
      Group groupCamera = ViewBindings.findChildViewById(rootView, id);
      if (groupCamera == null) {
        break missingId;
      }

      id = R.id.group_camera_pic;
      Group groupCameraPic = ViewBindings.findChildViewById(rootView, id);
      if (groupCameraPic == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_camera_head;
      ImageView imageCameraHead = ViewBindings.findChildViewById(rootView, id);
      if (imageCameraHead == null) {
        break missingId;
      }

      id = R.id.iv_camera_flash;
      ImageView ivCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFlash == null) {
        break missingId;
      }

      id = R.id.iv_camera_reversal;
      ImageView ivCameraReversal = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraReversal == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView ivCameraTake = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      HFImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      PreviewView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_camera_cancel;
      TextView tvCameraCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCancel == null) {
        break missingId;
      }

      id = R.id.tv_camera_sure;
      TextView tvCameraSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSure == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass. A root of any other type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityWallpaperCameraBinding((ConstraintLayout) rootView, groupCamera,
          groupCameraPic, imageBack, imageCameraHead, ivCameraFlash, ivCameraReversal, ivCameraTake,
          ivCover, statusBar, surfaceView, tvCameraCancel, tvCameraSure, viewBottom);
    }
    // Only a break reaches this, and id still holds the lookup that failed. getResourceName gives
    // its package:type/entry name, for example one ending in id/surfaceView, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
