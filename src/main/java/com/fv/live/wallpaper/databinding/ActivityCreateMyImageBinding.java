/*
 * Binds the views of the create-my-image layout to typed final fields. Callers either use inflate,
 * which inflates that layout and passes its root to bind, or call bind on a root they already
 * have. bind looks up thirteen child views by id in a fixed order. It builds the binding only when
 * every one is found, and otherwise throws naming the first id that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.wallpaper.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityCreateMyImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final ImageView ivExample3;

  @NonNull
  public final ImageView ivExample4;

  @NonNull
  public final ImageView ivPhotoUpload;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvPhotoUpload;

  @NonNull
  public final TextView tvPhotoUploadTip;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the given views without any checks. bind is the path that confirms each view exists
   * before it calls this constructor.
   */
  public ActivityCreateMyImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivExample1, @NonNull ImageView ivExample2, @NonNull ImageView ivExample3,
      @NonNull ImageView ivExample4, @NonNull ImageView ivPhotoUpload,
      @NonNull RecyclerView recyclerview, @NonNull View statusBar,
      @NonNull CustomTitleBarView titlebar, @NonNull TextView tvExample,
      @NonNull TextView tvPhotoUpload, @NonNull TextView tvPhotoUploadTip,
      @NonNull TextView tvSure) {
    this.root = root;
    this.ivAddPic = ivAddPic;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.ivExample3 = ivExample3;
    this.ivExample4 = ivExample4;
    this.ivPhotoUpload = ivPhotoUpload;
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvExample = tvExample;
    this.tvPhotoUpload = tvPhotoUpload;
    this.tvPhotoUploadTip = tvPhotoUploadTip;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no parent to resolve them,
    // and the inflated view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets parent supply layout params for the root.
    // Attaching by hand keeps the return value as the layout's own root, because inflate with true
    // would return parent, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_create_my_image, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMyImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. The lookups run in this order, so if both iv_add_pic and tv_sure are
      // absent, the error names iv_add_pic.
      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_example_1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.iv_example_2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.iv_example_3;
      ImageView ivExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample3 == null) {
        break missingId;
      }

      id = R.id.iv_example_4;
      ImageView ivExample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample4 == null) {
        break missingId;
      }

      id = R.id.iv_photo_upload;
      ImageView ivPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUpload == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_photo_upload;
      TextView tvPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUpload == null) {
        break missingId;
      }

      id = R.id.tv_photo_upload_tip;
      TextView tvPhotoUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUploadTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when all thirteen children were found.
      return new ActivityCreateMyImageBinding((ConstraintLayout) rootView, ivAddPic, ivExample1,
          ivExample2, ivExample3, ivExample4, ivPhotoUpload, recyclerview, statusBar, titlebar,
          tvExample, tvPhotoUpload, tvPhotoUploadTip, tvSure);
    }
    // This is reached only by a break, with id still holding the failed lookup. getResourceName
    // turns the number into a readable package:type/entry name, for example one ending in
    // id/tv_sure, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
