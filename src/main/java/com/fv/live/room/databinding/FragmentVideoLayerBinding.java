/*
 * Binds the video layer layout, rooted at a RelativeLayout, to fields for six child views: a
 * custom mask frame, a loading panel, two text views, an inner RelativeLayout and a pause icon.
 * bind resolves each view by id in a fixed order and throws on the first missing one. Both inflate
 * overloads inflate the layout and end in bind, so they pass the same checks.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.FullScreenRoomMaskFrameLayout;

public final class FragmentVideoLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final FullScreenRoomMaskFrameLayout flCustomMask;

  @NonNull
  public final RelativeLayout rlVideoLoading;

  @NonNull
  public final TextView tvBlackScreen;

  @NonNull
  public final TextView tvLiveOver;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView videoPause;

  /**
   * Performs no checks and stores the values as passed. rootView is kept as itemView and returned
   * by getRoot.
   */
  public FragmentVideoLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FullScreenRoomMaskFrameLayout flCustomMask,
      @NonNull RelativeLayout rlVideoLoading, @NonNull TextView tvBlackScreen,
      @NonNull TextView tvLiveOver, @NonNull RelativeLayout videoLayout,
      @NonNull ImageView videoPause) {
    this.itemView = rootView;
    this.flCustomMask = flCustomMask;
    this.rlVideoLoading = rlVideoLoading;
    this.tvBlackScreen = tvBlackScreen;
    this.tvLiveOver = tvLiveOver;
    this.videoLayout = videoLayout;
    this.videoPause = videoPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static FragmentVideoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_video_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order fl_custom_mask, rl_video_loading, tv_black_screen,
    // tv_live_over, video_layout, video_pause. Only the first absent view is reported, because the
    // break skips the rest.
    missingId: {
      id = R.id.fl_custom_mask;
      FullScreenRoomMaskFrameLayout flCustomMask = ViewBindings.findChildViewById(rootView, id);
      if (flCustomMask == null) {
        break missingId;
      }

      id = R.id.rl_video_loading;
      RelativeLayout rlVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLoading == null) {
        break missingId;
      }

      id = R.id.tv_black_screen;
      TextView tvBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackScreen == null) {
        break missingId;
      }

      id = R.id.tv_live_over;
      TextView tvLiveOver = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOver == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_pause;
      ImageView videoPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws a ClassCastException if the bound view is a
      // different type.
      return new FragmentVideoLayerBinding((RelativeLayout) rootView, flCustomMask, rlVideoLoading,
          tvBlackScreen, tvLiveOver, videoLayout, videoPause);
    }
    // Converts the numeric id held in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
