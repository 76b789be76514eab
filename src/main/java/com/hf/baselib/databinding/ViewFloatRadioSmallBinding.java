/*
 * Binds the view_float_radio_small layout, a LinearLayout root holding a close image, a user
 * picture of type HFImageView and a user-name text. The inflate overloads build the tree detached
 * from any parent, add it only when attachToParent is true, and then call bind. bind checks the
 * three children in order and builds the instance, or throws naming the first missing ID.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;
import com.hf.imageload.HFImageView;

public final class ViewFloatRadioSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HFImageView ivUserPic;

  @NonNull
  public final TextView tvUserName;

  public ViewFloatRadioSmallBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivClose,
      @NonNull HFImageView ivUserPic, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.ivUserPic = ivUserPic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewFloatRadioSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatRadioSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_float_radio_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatRadioSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      // The result is assigned to HFImageView, so a view with this ID of some other class fails
      // with ClassCastException instead of reaching the missing-ID path.
      HFImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewFloatRadioSmallBinding((LinearLayout) rootView, ivClose, ivUserPic,
          tvUserName);
    }
    // This is reached only via a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
