/*
 * Gives typed access to one inflated item layout: a RelativeLayout root and four required children
 * held in final fields. Both inflate overloads hand the new tree to bind. bind finds each child by
 * id in order and builds the binding only when all are present. If one is missing, bind throws a
 * NullPointerException naming that id, so a returned binding never contains null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemRecommendAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the exact view it was given, after casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final HFImageView ivPoster;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvPopular;

  /**
   * Takes the views on trust. The guarantees that no view is null and that all come from one tree
   * exist only on the bind path.
   */
  public ItemRecommendAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull HFImageView ivPoster,
      @NonNull TextView tvAlias, @NonNull TextView tvPopular) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivPoster = ivPoster;
    this.tvAlias = tvAlias;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any parent only shapes the layout params. Whether to attach is
    // decided just below.
    View root = inflater.inflate(R.layout.item_recommend_anchor, parent, false);
    // addView runs directly on parent, so attachToParent may be true only when a parent is
    // supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAnchorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out to the throw, with id holding that lookup's id.
    // Because the order is fixed, fl_video_container is reported first whenever it is absent,
    // whatever else is missing.
    missingId: {
      id = R.id.fl_video_container;
      // The search runs over the root's descendants and never matches the root itself.
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      HFImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemRecommendAnchorBinding((RelativeLayout) rootView, flVideoContainer, ivPoster,
          tvAlias, tvPopular);
    }
    // getResourceName converts the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
