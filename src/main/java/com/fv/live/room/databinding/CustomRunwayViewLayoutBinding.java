/*
 * Binds the custom_runway_view_layout tree: three HFImageViews, a DraweeTextView and the
 * ConstraintLayout root. The root is exposed twice, as rootView and as customRunwayLayout, and
 * bind sets both from the same view. inflate builds the tree and calls bind. bind resolves the
 * four children in field order and throws on the first absent ID, reporting its resource name.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class CustomRunwayViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView customArrowIcon;

  @NonNull
  public final HFImageView customHeadImage;

  @NonNull
  public final DraweeTextView customRunwayInfo;

  /**
   * This is the same object as rootView; bind fills it from the root itself rather than by ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout customRunwayLayout;

  @NonNull
  public final HFImageView customRunwayPicBackground;

  public CustomRunwayViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView customArrowIcon, @NonNull HFImageView customHeadImage,
      @NonNull DraweeTextView customRunwayInfo, @NonNull ConstraintLayout customRunwayLayout,
      @NonNull HFImageView customRunwayPicBackground) {
    this.rootView = rootView;
    this.customArrowIcon = customArrowIcon;
    this.customHeadImage = customHeadImage;
    this.customRunwayInfo = customRunwayInfo;
    this.customRunwayLayout = customRunwayLayout;
    this.customRunwayPicBackground = customRunwayPicBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRunwayViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. Attaching is done by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_runway_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRunwayViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example, a
    // missing custom_head_image is reported even though custom_arrow_icon was found.
    missingId: {
      id = R.id.custom_arrow_icon;
      HFImageView customArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (customArrowIcon == null) {
        break missingId;
      }

      id = R.id.custom_head_image;
      HFImageView customHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (customHeadImage == null) {
        break missingId;
      }

      id = R.id.custom_runway_info;
      DraweeTextView customRunwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (customRunwayInfo == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById skips the root view. This step
      // cannot yield null, so no break follows it.
      ConstraintLayout customRunwayLayout = (ConstraintLayout) rootView;

      // If this lookup fails, id was just set to custom_runway_pic_background, so the message
      // names it even though the cast step came in between.
      id = R.id.custom_runway_pic_background;
      HFImageView customRunwayPicBackground = ViewBindings.findChildViewById(rootView, id);
      if (customRunwayPicBackground == null) {
        break missingId;
      }

      return new CustomRunwayViewLayoutBinding((ConstraintLayout) rootView, customArrowIcon,
          customHeadImage, customRunwayInfo, customRunwayLayout, customRunwayPicBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
