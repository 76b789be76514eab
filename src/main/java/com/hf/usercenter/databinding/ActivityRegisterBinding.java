/*
 * Wraps the inflated register screen layout, a ScrollView root with thirteen required child views,
 * and exposes each child as a final public field. inflate builds the view tree from
 * R.layout.activity_register and hands its root to bind. bind looks up each child by id in a fixed
 * order and either returns a binding holding them all or throws naming the first id it could not
 * find. The fields are set once in the constructor, so a binding stays tied to the one view tree
 * it was created from.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.login.widget.GetVerificationCodeView;
import com.hf.login.widget.HideOrDisplayThePasswordView;
import com.hf.login.widget.LoginAgreeView;
import com.hf.login.widget.PhoneAreaView;
import com.hf.usercenter.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LoginAgreeView agreeView;

  @NonNull
  public final EditText etIdentifying;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as PhoneAreaView, not EditText, so bind requires the view with id et_phone_number to be
   * a PhoneAreaView.
   */
  @NonNull
  public final PhoneAreaView etPhoneNumber;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final HideOrDisplayThePasswordView hdPasswordShowHide;

  @NonNull
  public final ImageView ivCleanCode;

  @NonNull
  public final ImageView ivCleanUsername;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final GetVerificationCodeView viewGetVerificationCode;

  /**
   * Only stores the references; the non-null promise holds when the binding is built through bind,
   * which checks every lookup before calling this.
   */
  public ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull LoginAgreeView agreeView,
      @NonNull EditText etIdentifying, @NonNull EditText etPassword,
      @NonNull PhoneAreaView etPhoneNumber, @NonNull EditText etUsername,
      @NonNull HideOrDisplayThePasswordView hdPasswordShowHide, @NonNull ImageView ivCleanCode,
      @NonNull ImageView ivCleanUsername, @NonNull ImageView ivClose,
      @NonNull TextView tvNameTips, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterTitle, @NonNull GetVerificationCodeView viewGetVerificationCode) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.etIdentifying = etIdentifying;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etUsername = etUsername;
    this.hdPasswordShowHide = hdPasswordShowHide;
    this.ivCleanCode = ivCleanCode;
    this.ivCleanUsername = ivCleanUsername;
    this.ivClose = ivClose;
    this.tvNameTips = tvNameTips;
    this.tvRegister = tvRegister;
    this.tvRegisterTitle = tvRegisterTitle;
    this.viewGetVerificationCode = viewGetVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so that inflate returns the layout's own root rather than the
    // parent; parent, when given, still supplies the layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and if several views are missing only the first in this
      // order is reported; with et_password and tv_register both absent, the message names
      // et_password.
      id = R.ViewIds.agree_view;
      // findChildViewById is generic, so the assignment casts the found view; a view with the
      // right id but another class throws ClassCastException here rather than reaching the break.
      LoginAgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.ViewIds.et_identifying;
      EditText etIdentifying = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifying == null) {
        break missingId;
      }

      id = R.ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.ViewIds.et_phone_number;
      PhoneAreaView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.ViewIds.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.ViewIds.hd_password_show_hide;
      HideOrDisplayThePasswordView hdPasswordShowHide = ViewBindings.findChildViewById(rootView, id);
      if (hdPasswordShowHide == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean_code;
      ImageView ivCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanCode == null) {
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

      id = R.ViewIds.tv_name_tips;
      TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.ViewIds.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_get_verification_code;
      GetVerificationCodeView viewGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetVerificationCode == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ScrollView, which is the type
      // getRoot returns.
      return new ActivityRegisterBinding((ScrollView) rootView, agreeView, etIdentifying,
          etPassword, etPhoneNumber, etUsername, hdPasswordShowHide, ivCleanCode, ivCleanUsername,
          ivClose, tvNameTips, tvRegister, tvRegisterTitle, viewGetVerificationCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the label and this local can share the name missingId because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
