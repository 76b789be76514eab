/*
 * Binds the teenager video fragment layout, whose root is a FrameLayout, to typed fields for four
 * child views plus the root. inflate creates the tree and passes it to bind. bind searches for
 * each child by id, stops at the first one missing and throws a NullPointerException naming it.
 * shortRootLayout and itemView refer to the same root object.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentTeenagerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final HFImageView ivRoomBackGroundGlass;

  @NonNull
  public final FrameLayout shortRootLayout;

  @NonNull
  public final FragmentContainerView shortVideoLayerFragment;

  @NonNull
  public final FrameLayout videoOverlayLayout;

  @NonNull
  public final ImageView videoPause;

  public FragmentTeenagerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView ivRoomBackGroundGlass, @NonNull FrameLayout shortRootLayout,
      @NonNull FragmentContainerView shortVideoLayerFragment,
      @NonNull FrameLayout videoOverlayLayout, @NonNull ImageView videoPause) {
    this.itemView = rootView;
    this.ivRoomBackGroundGlass = ivRoomBackGroundGlass;
    this.shortRootLayout = shortRootLayout;
    this.shortVideoLayerFragment = shortVideoLayerFragment;
    this.videoOverlayLayout = videoOverlayLayout;
    this.videoPause = videoPause;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return itemView;
  }

  @NonNull
  public static FragmentTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at inflate time. The root is attached afterwards with
    // addView when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_teenager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagerVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was just searched for, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.iv_room_back_ground_glass;
      HFImageView ivRoomBackGroundGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackGroundGlass == null) {
        break missingId;
      }

      // shortRootLayout is the root itself, so it is cast instead of looked up, because the lookup
      // helper only searches inside the root.
      FrameLayout shortRootLayout = (FrameLayout) rootView;

      id = R.id.short_video_layer_fragment;
      FragmentContainerView shortVideoLayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoLayerFragment == null) {
        break missingId;
      }

      id = R.id.video_overlay_layout;
      FrameLayout videoOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayLayout == null) {
        break missingId;
      }

      id = R.id.video_pause;
      ImageView videoPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentTeenagerVideoBinding((FrameLayout) rootView, ivRoomBackGroundGlass,
          shortRootLayout, shortVideoLayerFragment, videoOverlayLayout, videoPause);
    }
    // If video_pause is absent, the message ends with its resource name, package:id/video_pause,
    // and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
