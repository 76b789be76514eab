/*
 * Binds fragment_picture_preview_item: a FrameLayout root holding a SubsamplingScaleImageView, an
 * HFImageView and a play-button ImageView. Both inflate overloads pass the detached root to bind,
 * which resolves the three children in order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException carrying the first missing view's resource name.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.ralrafen.R;
import com.ralrafen.widget.longimage.SubsamplingScaleImageView;

public final class FragmentPicturePreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView longImg;

  @NonNull
  public final HFImageView previewImage;

  @NonNull
  public final ImageView videoPlayButton;

  private FragmentPicturePreviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView longImg, @NonNull HFImageView previewImage,
      @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.longImg = longImg;
    this.previewImage = previewImage;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root is returned; with attachToParent true the
    // caller must supply a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_picture_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePreviewItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both longImg and preview_image are
      // missing, the message names longImg.
      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      // findChildViewById is generic, so the type is checked only at this assignment; a view with
      // this id of another type throws ClassCastException here.
      HFImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      return new FragmentPicturePreviewItemBinding((FrameLayout) rootView, longImg, previewImage,
          videoPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
