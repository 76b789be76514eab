/*
 * Binds the six named views of the activity_phone_num_login layout and its ConstraintLayout root
 * to final fields. inflate loads the layout and passes it to bind. bind resolves each child by id
 * in field order and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.hf.usercenter.databinding;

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

import com.hf.login.widget.LoginAgreeView;
import com.hf.login.widget.PhoneNumberInputView;
import com.hf.usercenter.R;

public final class ActivityPhoneNumLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means a root of any other type throws
   * ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginAgreeView agreeView;

  @NonNull
  public final PhoneNumberInputView editPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCodehit;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvUsernameLoginTitle;

  public ActivityPhoneNumLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginAgreeView agreeView, @NonNull PhoneNumberInputView editPhone,
      @NonNull ImageView ivClose, @NonNull TextView tvCodehit, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvUsernameLoginTitle) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.editPhone = editPhone;
    this.ivClose = ivClose;
    this.tvCodehit = tvCodehit;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvUsernameLoginTitle = tvUsernameLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. It is added to parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_num_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the failing id in it. For example, with
    // agree_view found but edit_phone missing, the error names edit_phone and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.ViewIds.agree_view;
      LoginAgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.ViewIds.edit_phone;
      PhoneNumberInputView editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_codehit;
      TextView tvCodehit = ViewBindings.findChildViewById(rootView, id);
      if (tvCodehit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_username_login_title;
      TextView tvUsernameLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLoginTitle == null) {
        break missingId;
      }

      return new ActivityPhoneNumLoginBinding((ConstraintLayout) rootView, agreeView, editPhone,
          ivClose, tvCodehit, tvPhoneLogin, tvUsernameLoginTitle);
    }
    // Only a break reaches this point. The resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
