/*
 * Gives typed access to the activity_forget_password_reset layout, whose root is a ScrollView.
 * inflate creates the view tree and delegates to bind. bind resolves eight children by ID: code
 * and password fields, the password visibility view, back and clear icons, confirm text, title and
 * the verification code view. These are handed to the constructor as final fields. If any child is
 * absent, bind throws with the name of the first missing ID rather than returning a partial
 * binding.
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
import com.hf.usercenter.R;

public final class ActivityForgetPasswordResetBinding implements ViewBinding {
  @NonNull
  public final ScrollView forgetPasswordResetRoot;

  @NonNull
  public final EditText etIdentifying;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as HideOrDisplayThePasswordView from com.hf.login.widget, so callers reach its own API
   * directly rather than casting a generic View.
   */
  @NonNull
  public final HideOrDisplayThePasswordView hdPasswordShowHide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCleanCode;

  @NonNull
  public final TextView tvForgetPasswordSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also a custom type from com.hf.login.widget; the binding only stores the reference and does
   * not configure it.
   */
  @NonNull
  public final GetVerificationCodeView viewGetVerificationCode;

  /**
   * Takes the root and all eight children as already-resolved references; the only non-null
   * guarantee comes from going through bind.
   */
  public ActivityForgetPasswordResetBinding(@NonNull ScrollView rootView,
      @NonNull EditText etIdentifying, @NonNull EditText etPassword,
      @NonNull HideOrDisplayThePasswordView hdPasswordShowHide, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanCode, @NonNull TextView tvForgetPasswordSure,
      @NonNull TextView tvTitle, @NonNull GetVerificationCodeView viewGetVerificationCode) {
    this.forgetPasswordResetRoot = rootView;
    this.etIdentifying = etIdentifying;
    this.etPassword = etPassword;
    this.hdPasswordShowHide = hdPasswordShowHide;
    this.ivBack = ivBack;
    this.ivCleanCode = ivCleanCode;
    this.tvForgetPasswordSure = tvForgetPasswordSure;
    this.tvTitle = tvTitle;
    this.viewGetVerificationCode = viewGetVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return forgetPasswordResetRoot;
  }

  @NonNull
  public static ActivityForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout parameters. Attaching is done
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, and id is assigned before each search, so a break
    // leaves id naming the first view that came back null. For example, if et_identifying and
    // et_password are found but hd_password_show_hide is not, the two found views are dropped and
    // the exception names hd_password_show_hide.
    missingId: {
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

      id = R.ViewIds.hd_password_show_hide;
      HideOrDisplayThePasswordView hdPasswordShowHide = ViewBindings.findChildViewById(rootView, id);
      if (hdPasswordShowHide == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean_code;
      ImageView ivCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_forget_password_sure;
      TextView tvForgetPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordSure == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_get_verification_code;
      GetVerificationCodeView viewGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGetVerificationCode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root element
      // to be a ScrollView.
      return new ActivityForgetPasswordResetBinding((ScrollView) rootView, etIdentifying,
          etPassword, hdPasswordShowHide, ivBack, ivCleanCode, tvForgetPasswordSure, tvTitle,
          viewGetVerificationCode);
    }
    // Resolves the numeric ID held in id to its resource name, so the message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
