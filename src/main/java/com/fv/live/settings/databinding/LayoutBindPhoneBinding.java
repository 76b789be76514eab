/*
 * Holds typed references to a ConstraintLayout root and twelve views inside it. Among them are an
 * EditText, a nested ConstraintLayout, a LinearLayout, a plain View, three ImageViews and custom
 * widgets from other packages (LoginAgreeView, PhoneAreaView, GetVerificationCodeView,
 * CustomTitleBarView). The inflate overloads only create the root, optionally attach it, and call
 * bind. bind looks up all twelve by ID in declaration order and builds the holder only if every
 * one is found. Otherwise it reports the first missing ID by resource name in a
 * NullPointerException, and nothing found so far is kept.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;
import com.hf.login.widget.GetVerificationCodeView;
import com.hf.login.widget.LoginAgreeView;
import com.hf.login.widget.PhoneAreaView;

public final class LayoutBindPhoneBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginAgreeView agreeView;

  /**
   * Found by ID below the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final View devider;

  @NonNull
  public final EditText etIdentifying;

  @NonNull
  public final PhoneAreaView etPhoneNumber;

  @NonNull
  public final ImageView ivCleanCode;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final GetVerificationCodeView viewGetVerificationCode;

  public LayoutBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginAgreeView agreeView, @NonNull ConstraintLayout cons, @NonNull View devider,
      @NonNull EditText etIdentifying, @NonNull PhoneAreaView etPhoneNumber,
      @NonNull ImageView ivCleanCode, @NonNull ImageView ivDivider2, @NonNull ImageView ivLine,
      @NonNull LinearLayout ll, @NonNull CustomTitleBarView titlebar,
      @NonNull TextView tvRegister, @NonNull GetVerificationCodeView viewGetVerificationCode) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.cons = cons;
    this.devider = devider;
    this.etIdentifying = etIdentifying;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCleanCode = ivCleanCode;
    this.ivDivider2 = ivDivider2;
    this.ivLine = ivLine;
    this.ll = ll;
    this.titlebar = titlebar;
    this.tvRegister = tvRegister;
    this.viewGetVerificationCode = viewGetVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root, which bind
    // needs; when a parent is given it only supplies layout params.
    View root = inflater.inflate(R.layout.layout_bind_phone, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // The order of these twelve checks fixes which ID is reported when several are missing; for
      // example, if agree_view and titlebar are both absent, the message names agree_view.
      id = R.id.agree_view;
      LoginAgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.et_identifying;
      EditText etIdentifying = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifying == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      PhoneAreaView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_clean_code;
      ImageView ivCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanCode == null) {
        break missingId;
      }

      id = R.id.iv_divider2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_get_verification_code;
      // The last lookup; passing it means all twelve children exist.
      GetVerificationCodeView viewGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetVerificationCode == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException only when all children were found.
      return new LayoutBindPhoneBinding((ConstraintLayout) rootView, agreeView, cons, devider,
          etIdentifying, etPhoneNumber, ivCleanCode, ivDivider2, ivLine, ll, titlebar, tvRegister,
          viewGetVerificationCode);
    }
    // getResourceName gives the full package:type/name form of that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
