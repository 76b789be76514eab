/*
 * Binds layout_gift_layer: a FrameLayout root, exposed both as rootView and as flGiftLayer, with a
 * GiftGroupView and a GiftStaticView found below it by id. inflate creates the tree and passes the
 * root to bind. bind takes flGiftLayer from the cast root, looks up giftGroupView and then
 * gift_static_view, and either builds the binding or throws, naming the first id that was absent.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.giftanim.view.GiftGroupView;
import com.fv.live.giftanim.view.GiftStaticView;
import com.fv.live.room.R;

public final class LayoutGiftLayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast in bind, so it is never looked up
   * and never missing.
   */
  @NonNull
  public final FrameLayout flGiftLayer;

  @NonNull
  public final GiftGroupView giftGroupView;

  @NonNull
  public final GiftStaticView giftStaticView;

  public LayoutGiftLayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGiftLayer,
      @NonNull GiftGroupView giftGroupView, @NonNull GiftStaticView giftStaticView) {
    this.rootView = rootView;
    this.flGiftLayer = flGiftLayer;
    this.giftGroupView = giftGroupView;
    this.giftStaticView = giftStaticView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the gift layer root, not the parent; attaching
    // is done below when requested.
    View root = inflater.inflate(R.layout.layout_gift_layer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftLayerBinding bind(@NonNull View rootView) {
    // The root view itself is the flGiftLayer container.
    FrameLayout flGiftLayer = (FrameLayout) rootView;
    int id;
    missingId: {
      // giftGroupView is tried first, so if both gift views are missing, only its id is reported.
      id = R.id.giftGroupView;
      GiftGroupView giftGroupView = ViewBindings.findChildViewById(rootView, id);
      if (giftGroupView == null) {
        break missingId;
      }

      id = R.id.gift_static_view;
      GiftStaticView giftStaticView = ViewBindings.findChildViewById(rootView, id);
      if (giftStaticView == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same rootView object, cast twice.
      return new LayoutGiftLayerBinding((FrameLayout) rootView, flGiftLayer, giftGroupView,
          giftStaticView);
    }
    // id is whichever of giftGroupView or gift_static_view failed, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
