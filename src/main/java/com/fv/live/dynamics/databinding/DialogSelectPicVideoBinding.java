/*
 * Binds the dialog_select_pic_video layout: a LinearLayout root with two divider views and four
 * TextViews. inflate creates the tree and hands its root to bind, which resolves each child by ID
 * in a fixed order. bind returns an instance only when all six children are present, so callers
 * can use every field without null checks.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;

public final class DialogSelectPicVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of element carrying the divider4 ID satisfies the lookup;
   * divider5 works the same way.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectPhotoVideo;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTakeVideo;

  /**
   * Assigns references as given; building an instance here skips the presence checks that bind
   * performs.
   */
  public DialogSelectPicVideoBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull View divider5, @NonNull TextView tvCancel, @NonNull TextView tvSelectPhotoVideo,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTakeVideo) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.tvCancel = tvCancel;
    this.tvSelectPhotoVideo = tvSelectPhotoVideo;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeVideo = tvTakeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the optional addView call does it, and it
    // dereferences parent, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_select_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPicVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to that lookup's ID; with divider5 absent, divider4 is
    // found, id becomes R.id.divider5, and the message names divider5 even if later views are also
    // missing.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_photo_video;
      TextView tvSelectPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotoVideo == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      // Casting the root requires the view passed to bind to be a LinearLayout, otherwise
      // ClassCastException replaces the usual missing-view error.
      return new DialogSelectPicVideoBinding((LinearLayout) rootView, divider4, divider5, tvCancel,
          tvSelectPhotoVideo, tvTakePhoto, tvTakeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
