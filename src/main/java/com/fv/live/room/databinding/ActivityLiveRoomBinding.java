/*
 * Binds the activity_live_room layout. Its RelativeLayout root holds content and publish
 * containers, a background HFImageView, a bottom ConstraintLayout, a dynamics-record
 * RelativeLayout and several action text views. inflate builds the tree and calls bind, which
 * finds each required child by ID in a fixed order and keeps them all in final fields. The root is
 * stored twice, as rootView and as liveRoomActivityRootView, which are the same object. A missing
 * ID stops bind with NullPointerException naming the first absent resource.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ActivityLiveRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout contentPublish;

  @NonNull
  public final HFImageView ivRoomBackground;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of looking up a
   * child, so the field is non-null whenever the binding exists.
   */
  @NonNull
  public final RelativeLayout liveRoomActivityRootView;

  @NonNull
  public final ConstraintLayout liveRoomBottomLayout;

  @NonNull
  public final RelativeLayout liveRoomDynamicsRecord;

  @NonNull
  public final TextView tvAiWallpaper;

  @NonNull
  public final TextView tvDynamicsRecordCancel;

  @NonNull
  public final TextView tvDynamicsRecordComplete;

  @NonNull
  public final TextView tvLiveBlaceScreen;

  @NonNull
  public final TextView tvPostDynamic;

  @NonNull
  public final TextView tvStartLive;

  public ActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout contentPublish,
      @NonNull HFImageView ivRoomBackground, @NonNull RelativeLayout liveRoomActivityRootView,
      @NonNull ConstraintLayout liveRoomBottomLayout,
      @NonNull RelativeLayout liveRoomDynamicsRecord, @NonNull TextView tvAiWallpaper,
      @NonNull TextView tvDynamicsRecordCancel, @NonNull TextView tvDynamicsRecordComplete,
      @NonNull TextView tvLiveBlaceScreen, @NonNull TextView tvPostDynamic,
      @NonNull TextView tvStartLive) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentPublish = contentPublish;
    this.ivRoomBackground = ivRoomBackground;
    this.liveRoomActivityRootView = liveRoomActivityRootView;
    this.liveRoomBottomLayout = liveRoomBottomLayout;
    this.liveRoomDynamicsRecord = liveRoomDynamicsRecord;
    this.tvAiWallpaper = tvAiWallpaper;
    this.tvDynamicsRecordCancel = tvDynamicsRecordCancel;
    this.tvDynamicsRecordComplete = tvDynamicsRecordComplete;
    this.tvLiveBlaceScreen = tvLiveBlaceScreen;
    this.tvPostDynamic = tvPostDynamic;
    this.tvStartLive = tvStartLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is attached after inflation when
    // attachToParent is true, and bind then runs on the inflated root rather than on parent.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so after a break id identifies the missing view. For
    // example, if content_layout and content_publish exist but iv_room_background does not, the
    // message names iv_room_background.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_publish;
      FrameLayout contentPublish = ViewBindings.findChildViewById(rootView, id);
      if (contentPublish == null) {
        break missingId;
      }

      id = R.id.iv_room_background;
      HFImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      // The root view is reused here rather than searched for, so it can never be the missing ID.
      // A root that is not a RelativeLayout throws ClassCastException at this point, before the
      // remaining lookups run.
      RelativeLayout liveRoomActivityRootView = (RelativeLayout) rootView;

      id = R.id.live_room_bottom_layout;
      ConstraintLayout liveRoomBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomBottomLayout == null) {
        break missingId;
      }

      id = R.id.live_room_dynamics_record;
      RelativeLayout liveRoomDynamicsRecord = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomDynamicsRecord == null) {
        break missingId;
      }

      id = R.id.tv_ai_wallpaper;
      TextView tvAiWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_record_cancel;
      TextView tvDynamicsRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_record_complete;
      TextView tvDynamicsRecordComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsRecordComplete == null) {
        break missingId;
      }

      id = R.id.tv_live_blace_screen;
      TextView tvLiveBlaceScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBlaceScreen == null) {
        break missingId;
      }

      id = R.id.tv_post_dynamic;
      TextView tvPostDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDynamic == null) {
        break missingId;
      }

      id = R.id.tv_start_live;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both constructor arguments point at the
      // same RelativeLayout.
      return new ActivityLiveRoomBinding((RelativeLayout) rootView, contentLayout, contentPublish,
          ivRoomBackground, liveRoomActivityRootView, liveRoomBottomLayout, liveRoomDynamicsRecord,
          tvAiWallpaper, tvDynamicsRecordCancel, tvDynamicsRecordComplete, tvLiveBlaceScreen,
          tvPostDynamic, tvStartLive);
    }
    // getResourceName gives the full resource name of the failing ID; for example, it ends in
    // id/tv_start_live when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
