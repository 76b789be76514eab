/*
 * Binds the room control layout to typed final fields. Its FrameLayout root contains HFImageView
 * fields with their FrameLayout wrappers, a RoomLoadingView, several FrameLayout hosts, a
 * FragmentContainerView and swipRoot. Either inflate overload inflates
 * R.layout.activity_room_control and passes the root to bind. bind resolves all twelve children by
 * id in a fixed order and only then constructs the holder, so a binding either has every field set
 * or is never created. getRoot returns the top FrameLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RoomLoadingView;
import com.fv.live.room.widget.RoomSlideLayoutV1;
import com.hf.imageload.HFImageView;

/**
 * Each field is public, final and set once in the constructor. Each refers to a view inside
 * rootView, so a field is only meaningful while that view tree is in use.
 */
public final class ActivityRoomControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainerLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final HFImageView ivPosterNext;

  @NonNull
  public final FrameLayout ivPosterNextLayout;

  @NonNull
  public final HFImageView ivPosterPrevious;

  @NonNull
  public final FrameLayout ivPosterPreviousLayout;

  @NonNull
  public final HFImageView ivRoomBackground;

  @NonNull
  public final RoomLoadingView loadingProgressView;

  @NonNull
  public final HFImageView roomBackground;

  @NonNull
  public final FragmentContainerView roomVideoLayerFragment;

  @NonNull
  public final RoomSlideLayoutV1 swipRoot;

  /**
   * Takes views that bind has already found and does no checks itself, so a direct caller has to
   * pass views from one tree.
   */
  public ActivityRoomControlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentContainerLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull HFImageView ivPosterNext,
      @NonNull FrameLayout ivPosterNextLayout, @NonNull HFImageView ivPosterPrevious,
      @NonNull FrameLayout ivPosterPreviousLayout, @NonNull HFImageView ivRoomBackground,
      @NonNull RoomLoadingView loadingProgressView, @NonNull HFImageView roomBackground,
      @NonNull FragmentContainerView roomVideoLayerFragment,
      @NonNull RoomSlideLayoutV1 swipRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.fragmentLayout = fragmentLayout;
    this.ivPosterNext = ivPosterNext;
    this.ivPosterNextLayout = ivPosterNextLayout;
    this.ivPosterPrevious = ivPosterPrevious;
    this.ivPosterPreviousLayout = ivPosterPreviousLayout;
    this.ivRoomBackground = ivRoomBackground;
    this.loadingProgressView = loadingProgressView;
    this.roomBackground = roomBackground;
    this.roomVideoLayerFragment = roomVideoLayerFragment;
    this.swipRoot = swipRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot() in a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and the root is added by hand below.
    // With attachToParent true and a null parent, addView cannot be reached without a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_room_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order written, so if both fragment_container and swip_root were absent,
    // the error would name fragment_container because it is tried first.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container_layout;
      FrameLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_poster_next;
      HFImageView ivPosterNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterNext == null) {
        break missingId;
      }

      id = R.id.iv_poster_next_layout;
      FrameLayout ivPosterNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterNextLayout == null) {
        break missingId;
      }

      id = R.id.iv_poster_previous;
      HFImageView ivPosterPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterPrevious == null) {
        break missingId;
      }

      id = R.id.iv_poster_previous_layout;
      FrameLayout ivPosterPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterPreviousLayout == null) {
        break missingId;
      }

      id = R.id.iv_room_background;
      HFImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      id = R.id.loading_progress_view;
      RoomLoadingView loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.room_background;
      HFImageView roomBackground = ViewBindings.findChildViewById(rootView, id);
      if (roomBackground == null) {
        break missingId;
      }

      id = R.id.room_video_layer_fragment;
      FragmentContainerView roomVideoLayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (roomVideoLayerFragment == null) {
        break missingId;
      }

      id = R.id.swip_root;
      RoomSlideLayoutV1 swipRoot = ViewBindings.findChildViewById(rootView, id);
      if (swipRoot == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. The twelve children
      // found above go to the constructor in the same order as the fields.
      return new ActivityRoomControlBinding((FrameLayout) rootView, fragmentContainer,
          fragmentContainerLayout, fragmentLayout, ivPosterNext, ivPosterNextLayout,
          ivPosterPrevious, ivPosterPreviousLayout, ivRoomBackground, loadingProgressView,
          roomBackground, roomVideoLayerFragment, swipRoot);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
