/*
 * Binds the authorization_view_hide_or_display layout, a ConstraintLayout holding an ImageView and
 * a CheckBox found by ID. inflate produces the view tree and bind looks up both children before
 * constructing the binding. If either child is absent, bind throws and reports the first missing
 * ID. The fields are final and point at one tree for the life of the binding.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class AuthorizationViewHideOrDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCleanPassword;

  /**
   * Held as a CheckBox, so the view under this ID must be a CheckBox or subclass for bind to
   * succeed.
   */
  @NonNull
  public final CheckBox ivShowOrHidePassword;

  public AuthorizationViewHideOrDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCleanPassword, @NonNull CheckBox ivShowOrHidePassword) {
    this.root = rootView;
    this.ivCleanPassword = ivCleanPassword;
    this.ivShowOrHidePassword = ivShowOrHidePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthorizationViewHideOrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true requires a non-null parent, because the root is added with
   * parent.addView after inflating detached.
   */
  @NonNull
  public static AuthorizationViewHideOrDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authorization_view_hide_or_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_clean_password first and iv_show_or_hide_password second. If both are missing, only
   * iv_clean_password is named, because the first null breaks out before the second lookup runs.
   */
  @NonNull
  public static AuthorizationViewHideOrDisplayBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.ViewIds.iv_clean_password;
      ImageView ivCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPassword == null) {
        break missingId;
      }

      id = R.ViewIds.iv_show_or_hide_password;
      CheckBox ivShowOrHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHidePassword == null) {
        break missingId;
      }

      // Only reached with both children found; rootView must be a ConstraintLayout or this cast
      // throws.
      return new AuthorizationViewHideOrDisplayBinding((ConstraintLayout) rootView, ivCleanPassword,
          ivShowOrHidePassword);
    }
    // Converts the failed ID into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
