/*
 * Binds the views of the activity_video_crop layout, whose root is a RelativeLayout, into final
 * fields. inflate inflates the layout and hands the root to bind. bind resolves ten children by id
 * in a fixed order, throws on the first one that is missing, and otherwise builds the instance,
 * passing the root itself as one more field.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.fv.live.dynamics.widget.FanProgressBar;
import com.fv.live.dynamics.widget.HorizontalListView;
import com.fv.live.dynamics.widget.VideoSliceSeekBar;
import com.fv.live.dynamics.widget.VideoTrimFrameLayout;

public final class ActivityVideoCropBinding implements ViewBinding {
  /**
   * Same object as trimRoot: both are the bind argument cast to RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView aliyunBack;

  @NonNull
  public final FanProgressBar aliyunCropProgress;

  @NonNull
  public final LinearLayout aliyunCropProgressBg;

  @NonNull
  public final TextView aliyunDurationTxt;

  @NonNull
  public final LinearLayout aliyunListLayout;

  @NonNull
  public final ImageView aliyunNext;

  @NonNull
  public final VideoSliceSeekBar aliyunSeekBar;

  @NonNull
  public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;

  @NonNull
  public final HorizontalListView aliyunVideoTailorImageList;

  @NonNull
  public final TextureView aliyunVideoTextureview;

  /**
   * Not a looked-up child: it aliases rootView.
   */
  @NonNull
  public final RelativeLayout trimRoot;

  /**
   * Stores the arguments without checks; bind is the path that guarantees they are non-null.
   */
  public ActivityVideoCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aliyunBack,
      @NonNull FanProgressBar aliyunCropProgress, @NonNull LinearLayout aliyunCropProgressBg,
      @NonNull TextView aliyunDurationTxt, @NonNull LinearLayout aliyunListLayout,
      @NonNull ImageView aliyunNext, @NonNull VideoSliceSeekBar aliyunSeekBar,
      @NonNull VideoTrimFrameLayout aliyunVideoSurfaceLayout,
      @NonNull HorizontalListView aliyunVideoTailorImageList,
      @NonNull TextureView aliyunVideoTextureview, @NonNull RelativeLayout trimRoot) {
    this.rootView = rootView;
    this.aliyunBack = aliyunBack;
    this.aliyunCropProgress = aliyunCropProgress;
    this.aliyunCropProgressBg = aliyunCropProgressBg;
    this.aliyunDurationTxt = aliyunDurationTxt;
    this.aliyunListLayout = aliyunListLayout;
    this.aliyunNext = aliyunNext;
    this.aliyunSeekBar = aliyunSeekBar;
    this.aliyunVideoSurfaceLayout = aliyunVideoSurfaceLayout;
    this.aliyunVideoTailorImageList = aliyunVideoTailorImageList;
    this.aliyunVideoTextureview = aliyunVideoTextureview;
    this.trimRoot = trimRoot;
  }

  /**
   * Returns the RelativeLayout root, which is also trimRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only supplies layout params, and the root is added
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookups run from aliyun_back to aliyun_video_textureview; when several views are absent, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.aliyun_back;
      ImageView aliyunBack = ViewBindings.findChildViewById(rootView, id);
      if (aliyunBack == null) {
        break missingId;
      }

      id = R.id.aliyun_crop_progress;
      FanProgressBar aliyunCropProgress = ViewBindings.findChildViewById(rootView, id);
      if (aliyunCropProgress == null) {
        break missingId;
      }

      id = R.id.aliyun_crop_progress_bg;
      LinearLayout aliyunCropProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (aliyunCropProgressBg == null) {
        break missingId;
      }

      id = R.id.aliyun_duration_txt;
      TextView aliyunDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliyunDurationTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_list_layout;
      LinearLayout aliyunListLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunListLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_next;
      ImageView aliyunNext = ViewBindings.findChildViewById(rootView, id);
      if (aliyunNext == null) {
        break missingId;
      }

      id = R.id.aliyun_seek_bar;
      // The lookup is generic, so a view with this id that is not a VideoSliceSeekBar throws
      // ClassCastException here instead of taking the break.
      VideoSliceSeekBar aliyunSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (aliyunSeekBar == null) {
        break missingId;
      }

      id = R.id.aliyun_video_surfaceLayout;
      VideoTrimFrameLayout aliyunVideoSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_video_tailor_image_list;
      HorizontalListView aliyunVideoTailorImageList = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoTailorImageList == null) {
        break missingId;
      }

      id = R.id.aliyun_video_textureview;
      TextureView aliyunVideoTextureview = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoTextureview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout trimRoot = (RelativeLayout) rootView;

      return new ActivityVideoCropBinding((RelativeLayout) rootView, aliyunBack, aliyunCropProgress,
          aliyunCropProgressBg, aliyunDurationTxt, aliyunListLayout, aliyunNext, aliyunSeekBar,
          aliyunVideoSurfaceLayout, aliyunVideoTailorImageList, aliyunVideoTextureview, trimRoot);
    }
    // id still holds the failed lookup's id, and its resource name is placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
