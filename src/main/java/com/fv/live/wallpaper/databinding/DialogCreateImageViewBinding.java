/*
 * Provides typed references to the dialog_create_image_view layout's root ConstraintLayout, three
 * image views and two text views. Both inflate overloads end in bind. bind resolves the five ids
 * one after another and either returns a new binding or throws a NullPointerException for the
 * first id not found. The fields are final, so one binding stays tied to the tree it was bound
 * against.
 */
package com.fv.live.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;

public final class DialogCreateImageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivCreateSelfie;

  @NonNull
  public final ImageView ivCreateUpload;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  public DialogCreateImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView ivCreateSelfie,
      @NonNull ImageView ivCreateUpload, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.ivCreateSelfie = ivCreateSelfie;
    this.ivCreateUpload = ivCreateUpload;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must attach the detached root, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root for bind; when attaching is
    // requested, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateImageViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to the exception below.
    int id;
    missingId:
    {
      // image_close is looked up first. A layout missing it together with tv_title reports
      // image_close.
      id = R.ViewIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_create_selfie;
      ImageView ivCreateSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.iv_create_upload;
      ImageView ivCreateUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUpload == null) {
        break missingId;
      }

      id = R.ViewIds.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires a ConstraintLayout root.
      return new DialogCreateImageViewBinding((ConstraintLayout) rootView, imageClose, ivCreateSelfie,
          ivCreateUpload, tvSkip, tvTitle);
    }
    // id refers to the lookup that returned null, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
