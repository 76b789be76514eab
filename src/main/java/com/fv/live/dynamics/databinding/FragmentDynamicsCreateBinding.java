/*
 * Keeps typed references to the views of the fragment_dynamics_create layout, rooted in a
 * ConstraintLayout. The layout holds a TextureView preview surface, a circular progress bar,
 * capture and record image buttons, a record-time label, a camera-switch label, two tab labels
 * with indicator views, a mask frame, a status-bar spacer and a ConstraintLayout Group. Both
 * inflate overloads produce the tree and pass it to bind. bind resolves seventeen child IDs in
 * sequence and constructs an instance only if all are found; otherwise it throws naming the first
 * absent ID. The resulting fields are final and all non-null.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.baselib.widget.CircularProgressBar;

public final class FragmentDynamicsCreateBinding implements ViewBinding {
  /**
   * Outermost ConstraintLayout, returned by getRoot; clTop is another ConstraintLayout found
   * inside this one by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flMask;

  /**
   * Although named glsurfaceView, the field is a TextureView, and the lookup assignment throws
   * ClassCastException if the element with that ID is another view type.
   */
  @NonNull
  public final TextureView glsurfaceView;

  /**
   * A ConstraintLayout Group is a view in the hierarchy, so bind finds it by ID like the others;
   * changing its visibility affects the views it references.
   */
  @NonNull
  public final Group groupStartRecord;

  @NonNull
  public final ImageView ivCameraTake;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView ivVideoRecordPause;

  @NonNull
  public final RelativeLayout rlCameraTake;

  /**
   * statusBar, viewPictures and viewVideo are typed as plain View, so any element with those IDs
   * satisfies bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTabPictures;

  @NonNull
  public final TextView tvTabVideo;

  @NonNull
  public final TextView tvVideoRecordTime;

  @NonNull
  public final View viewPictures;

  @NonNull
  public final View viewVideo;

  /**
   * Stores all eighteen references directly; it is bind, not this constructor, that ensures each
   * one was actually found.
   */
  public FragmentDynamicsCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flMask, @NonNull TextureView glsurfaceView,
      @NonNull Group groupStartRecord, @NonNull ImageView ivCameraTake,
      @NonNull ImageView ivClose, @NonNull ImageView ivVideoRecord,
      @NonNull ImageView ivVideoRecordPause, @NonNull RelativeLayout rlCameraTake,
      @NonNull View statusBar, @NonNull TextView tvSwitchCamera, @NonNull TextView tvTabPictures,
      @NonNull TextView tvTabVideo, @NonNull TextView tvVideoRecordTime,
      @NonNull View viewPictures, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.clTop = clTop;
    this.flMask = flMask;
    this.glsurfaceView = glsurfaceView;
    this.groupStartRecord = groupStartRecord;
    this.ivCameraTake = ivCameraTake;
    this.ivClose = ivClose;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVideoRecordPause = ivVideoRecordPause;
    this.rlCameraTake = rlCameraTake;
    this.statusBar = statusBar;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTabPictures = tvTabPictures;
    this.tvTabVideo = tvTabVideo;
    this.tvVideoRecordTime = tvVideoRecordTime;
    this.viewPictures = viewPictures;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicsCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicsCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by addView rather than the inflater, with the parent passed only
    // for layout params; this means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamics_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicsCreateBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in this fixed order, and the first null breaks out with id naming
    // that view; if tv_tab_video is absent, the first thirteen lookups succeed, the fourteenth
    // sets id to R.id.tv_tab_video and returns null, and the remaining three are never tried.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      // The ID is glsurface_view while the expected type is TextureView; both the ID and the type
      // must match the layout for this lookup to pass.
      id = R.id.glsurface_view;
      TextureView glsurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceView == null) {
        break missingId;
      }

      id = R.id.group_start_record;
      Group groupStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupStartRecord == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      ImageView ivCameraTake = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.iv_video_record_pause;
      ImageView ivVideoRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordPause == null) {
        break missingId;
      }

      id = R.id.rl_camera_take;
      RelativeLayout rlCameraTake = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraTake == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_switch_camera;
      TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_tab_pictures;
      TextView tvTabPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPictures == null) {
        break missingId;
      }

      id = R.id.tv_tab_video;
      TextView tvTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_record_time;
      TextView tvVideoRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecordTime == null) {
        break missingId;
      }

      id = R.id.view_pictures;
      View viewPictures = ViewBindings.findChildViewById(rootView, id);
      if (viewPictures == null) {
        break missingId;
      }

      id = R.id.view_video;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; casting the root additionally requires
      // the bound view to be a ConstraintLayout.
      return new FragmentDynamicsCreateBinding((ConstraintLayout) rootView, circularProgressBar,
          clTop, flMask, glsurfaceView, groupStartRecord, ivCameraTake, ivClose, ivVideoRecord,
          ivVideoRecordPause, rlCameraTake, statusBar, tvSwitchCamera, tvTabPictures, tvTabVideo,
          tvVideoRecordTime, viewPictures, viewVideo);
    }
    // getResourceName converts the integer ID into its "package:id/name" form so the exception
    // names the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
