/*
 * Gives typed access to the views of the ordinary_runway_view_layout resource, whose root must be
 * a ConstraintLayout. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both routes end in bind, which finds each required
 * child by ID and fails at once with the resource name of the first one it cannot find. The
 * resulting instance never changes, and its root can be reached both through getRoot and through
 * runwayClickLayout, which hold the same object.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class OrdinaryRunwayViewLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind passes the same object here and to
   * runwayClickLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView arrowIcon;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final HFImageView giftImage;

  @NonNull
  public final LottieAnimationView llRunwayLottieBackground;

  @NonNull
  public final View llRunwayPicBackground;

  /**
   * Not found by a child lookup: bind stores the root itself here, so listeners or padding set on
   * this view apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout runwayClickLayout;

  @NonNull
  public final TextView runwayInfo;

  public OrdinaryRunwayViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView arrowIcon, @NonNull RelativeLayout bgLayout,
      @NonNull HFImageView giftImage, @NonNull LottieAnimationView llRunwayLottieBackground,
      @NonNull View llRunwayPicBackground, @NonNull ConstraintLayout runwayClickLayout,
      @NonNull TextView runwayInfo) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bgLayout = bgLayout;
    this.giftImage = giftImage;
    this.llRunwayLottieBackground = llRunwayLottieBackground;
    this.llRunwayPicBackground = llRunwayPicBackground;
    this.runwayClickLayout = runwayClickLayout;
    this.runwayInfo = runwayInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container builds layout params for the root's XML layout
   * attributes and nothing is attached.
   */
  @NonNull
  public static OrdinaryRunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdinaryRunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the XML. The false
    // keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.ordinary_runway_view_layout, parent, false);
    // When this is true, parent must be non-null, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdinaryRunwayViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id still holding the
    // ID that failed; reaching the return means every view was found. The lookups run in a fixed
    // order, so if both arrow_icon and gift_image are absent, the error names arrow_icon.
    missingId: {
      id = R.id.arrow_icon;
      HFImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.gift_image;
      HFImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.ll_runway_lottie_background;
      LottieAnimationView llRunwayLottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (llRunwayLottieBackground == null) {
        break missingId;
      }

      id = R.id.ll_runway_pic_background;
      View llRunwayPicBackground = ViewBindings.findChildViewById(rootView, id);
      if (llRunwayPicBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // ConstraintLayout.
      ConstraintLayout runwayClickLayout = (ConstraintLayout) rootView;

      id = R.id.runway_info;
      TextView runwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (runwayInfo == null) {
        break missingId;
      }

      return new OrdinaryRunwayViewLayoutBinding((ConstraintLayout) rootView, arrowIcon, bgLayout,
          giftImage, llRunwayLottieBackground, llRunwayPicBackground, runwayClickLayout,
          runwayInfo);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/runway_info, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
