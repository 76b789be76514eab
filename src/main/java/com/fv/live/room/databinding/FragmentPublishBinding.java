/*
 * Turns the fragment_publish layout into a typed holder of its root RelativeLayout, a
 * FullScreenRoomMaskFrameLayout, a SurfaceView and an ImageView. inflate builds the tree and
 * defers to bind. bind resolves the three children in a fixed order and returns the binding only
 * when all are present, otherwise throwing with the missing id's name.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.FullScreenRoomMaskFrameLayout;

public final class FragmentPublishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FullScreenRoomMaskFrameLayout flMask;

  @NonNull
  public final SurfaceView glsurfaceView;

  @NonNull
  public final ImageView ivAnchorLeave;

  public FragmentPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull FullScreenRoomMaskFrameLayout flMask, @NonNull SurfaceView glsurfaceView,
      @NonNull ImageView ivAnchorLeave) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.glsurfaceView = glsurfaceView;
    this.ivAnchorLeave = ivAnchorLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // done by hand below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_mask;
      // The cast is not checked by the lookup: a view with this id but another class fails with
      // ClassCastException, not the missing-view error.
      FullScreenRoomMaskFrameLayout flMask =
          (FullScreenRoomMaskFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.glsurface_view;
      SurfaceView glsurfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_leave;
      ImageView ivAnchorLeave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLeave == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentPublishBinding((RelativeLayout) rootView, flMask, glsurfaceView,
          ivAnchorLeave);
    }
    // getResourceName converts the numeric id still held in id, such as that of glsurface_view
    // when only fl_mask was found, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
