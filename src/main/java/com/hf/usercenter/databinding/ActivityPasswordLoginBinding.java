/*
 * Binds the ten named views of the activity_password_login layout, plus its ConstraintLayout root,
 * to final fields. Callers either use inflate, which loads the layout and then calls bind, or call
 * bind on a tree they already have. bind resolves each child by id in the order of the fields and
 * stops at the first one that is absent, throwing a NullPointerException with that id's resource
 * name. Only when all ten resolve is the constructor called. The constructor takes its arguments
 * by position, so the call inside bind must list them in the order of its parameters.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.login.widget.LoginAgreeView;
import com.hf.usercenter.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind produces it by casting the view it receives, so a layout whose root
   * is not a ConstraintLayout fails with ClassCastException rather than with a missing-view error.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginAgreeView agreeView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivCleanPassword;

  @NonNull
  public final ImageView ivCleanUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUsernameLoginTitle;

  public ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginAgreeView agreeView, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView ivCleanPassword, @NonNull ImageView ivCleanUsername,
      @NonNull ImageView ivClose, @NonNull TextView tvHelp, @NonNull TextView tvPasswordLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvUsernameLoginTitle) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivCleanPassword = ivCleanPassword;
    this.ivCleanUsername = ivCleanUsername;
    this.ivClose = ivClose;
    this.tvHelp = tvHelp;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvRegister = tvRegister;
    this.tvUsernameLoginTitle = tvUsernameLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so bind always gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id receives the target id, so a break leaves it naming the view that was
    // absent. If agree_view through iv_close resolve but tv_help does not, id holds tv_help when
    // control leaves the block.
    missingId: {
      id = R.ViewIds.agree_view;
      LoginAgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.ViewIds.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean_password;
      ImageView ivCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPassword == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean_username;
      ImageView ivCleanUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanUsername == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.ViewIds.tv_username_login_title;
      TextView tvUsernameLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLoginTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type, so swapping
      // two of them would still compile but would bind the wrong view to a field.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, agreeView, etPassword,
          etUsername, ivCleanPassword, ivCleanUsername, ivClose, tvHelp, tvPasswordLogin, tvRegister,
          tvUsernameLoginTitle);
    }
    // Only a break reaches this point. getResourceName turns id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
