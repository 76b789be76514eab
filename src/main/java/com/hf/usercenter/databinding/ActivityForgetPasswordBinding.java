/*
 * Gives typed access to the activity_forget_password layout, whose root is a ScrollView. inflate
 * builds the view tree and passes it to bind. bind resolves seven children in a fixed order: phone
 * entry, username field, back and clear icons, next-step button text, tip and title. It hands them
 * to the constructor, and the resulting holder exposes them as final fields. The first child that
 * cannot be found ends binding with an exception naming its ID.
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

import com.hf.login.widget.PhoneAreaView;
import com.hf.usercenter.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView forgetPasswordRoot;

  /**
   * Held as the PhoneAreaView type from com.hf.login.widget, not as an EditText, so callers use
   * that class's API for it.
   */
  @NonNull
  public final PhoneAreaView etPhoneNumber;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCleanUsername is bound separately from etUsername; the binding itself links no behavior
   * between them.
   */
  @NonNull
  public final ImageView ivCleanUsername;

  @NonNull
  public final TextView tvForgetNextStep;

  @NonNull
  public final TextView tvForgetTip;

  @NonNull
  public final TextView tvTitle;

  public ActivityForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull PhoneAreaView etPhoneNumber, @NonNull EditText etUsername,
      @NonNull ImageView ivBack, @NonNull ImageView ivCleanUsername,
      @NonNull TextView tvForgetNextStep, @NonNull TextView tvForgetTip,
      @NonNull TextView tvTitle) {
    this.forgetPasswordRoot = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.ivCleanUsername = ivCleanUsername;
    this.tvForgetNextStep = tvForgetNextStep;
    this.tvForgetTip = tvForgetTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return forgetPasswordRoot;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated root and not the parent.
    // Manual attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early keeps the ID of the first view not
    // found. If et_phone_number is missing, no later view is searched and the message names
    // et_phone_number.
    missingId: {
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

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean_username;
      ImageView ivCleanUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanUsername == null) {
        break missingId;
      }

      id = R.ViewIds.tv_forget_next_step;
      TextView tvForgetNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetNextStep == null) {
        break missingId;
      }

      id = R.ViewIds.tv_forget_tip;
      TextView tvForgetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast assumes the root of the layout is a
      // ScrollView.
      return new ActivityForgetPasswordBinding((ScrollView) rootView, etPhoneNumber, etUsername,
          ivBack, ivCleanUsername, tvForgetNextStep, tvForgetTip, tvTitle);
    }
    // Converts the failing ID to its resource name so the error message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
