/*
 * Binds the scene layer layout, a ConstraintLayout holding four FrameLayout containers that
 * callers can add views into. Both inflate overloads build the tree from
 * R.layout.layout_scene_layer and end in bind. bind resolves the four containers by id and stores
 * them in final fields. A missing container aborts with an exception naming its id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LayoutSceneLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the four containers is exposed as a plain FrameLayout, so bind accepts any element
   * with the matching id whose class is FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout centerSceneLayer;

  @NonNull
  public final FrameLayout flFistLayer;

  @NonNull
  public final FrameLayout topDanmuLayer;

  @NonNull
  public final FrameLayout topSceneLayer;

  public LayoutSceneLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout centerSceneLayer, @NonNull FrameLayout flFistLayer,
      @NonNull FrameLayout topDanmuLayer, @NonNull FrameLayout topSceneLayer) {
    this.rootView = rootView;
    this.centerSceneLayer = centerSceneLayer;
    this.flFistLayer = flFistLayer;
    this.topDanmuLayer = topDanmuLayer;
    this.topSceneLayer = topSceneLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scene_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the containers up in the order center_scene_layer, fl_fist_layer, top_danmu_layer,
   * top_scene_layer. id is rewritten before each lookup, so a break leaves it on the first
   * container not found. The code after the block turns that id into a resource name for the
   * exception message.
   */
  @NonNull
  public static LayoutSceneLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.center_scene_layer;
      FrameLayout centerSceneLayer = ViewBindings.findChildViewById(rootView, id);
      if (centerSceneLayer == null) {
        break missingId;
      }

      id = R.id.fl_fist_layer;
      FrameLayout flFistLayer = ViewBindings.findChildViewById(rootView, id);
      if (flFistLayer == null) {
        break missingId;
      }

      id = R.id.top_danmu_layer;
      FrameLayout topDanmuLayer = ViewBindings.findChildViewById(rootView, id);
      if (topDanmuLayer == null) {
        break missingId;
      }

      id = R.id.top_scene_layer;
      FrameLayout topSceneLayer = ViewBindings.findChildViewById(rootView, id);
      if (topSceneLayer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to ConstraintLayout here, so
      // any other root type throws ClassCastException.
      return new LayoutSceneLayerBinding((ConstraintLayout) rootView, centerSceneLayer, flFistLayer,
          topDanmuLayer, topSceneLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
