/*
 * Holds typed references to the views of the activity_change_pwd layout: a LinearLayout root,
 * three check boxes, three text fields, three image views and a title bar. Both inflate overloads
 * end in bind, and bind can also be called on a root that is already inflated. bind looks up every
 * view by id and either builds the binding or throws, so every constructed instance returned by
 * these factories has all fields set.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chPwd0;

  @NonNull
  public final CheckBox chPwd1;

  @NonNull
  public final CheckBox chPwd2;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwd1;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final ImageView ivCleanPwd;

  @NonNull
  public final ImageView ivCleanPwd0;

  @NonNull
  public final ImageView ivCleanPwd1;

  @NonNull
  public final CustomTitleBarView titlebar;

  /**
   * Only stores the references and runs no lookup or null check, so code calling it instead of
   * bind must supply every view itself.
   */
  public ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chPwd0,
      @NonNull CheckBox chPwd1, @NonNull CheckBox chPwd2, @NonNull EditText etNewPwd,
      @NonNull EditText etNewPwd1, @NonNull EditText etOldPwd, @NonNull ImageView ivCleanPwd,
      @NonNull ImageView ivCleanPwd0, @NonNull ImageView ivCleanPwd1,
      @NonNull CustomTitleBarView titlebar) {
    this.rootView = rootView;
    this.chPwd0 = chPwd0;
    this.chPwd1 = chPwd1;
    this.chPwd2 = chPwd2;
    this.etNewPwd = etNewPwd;
    this.etNewPwd1 = etNewPwd1;
    this.etOldPwd = etOldPwd;
    this.ivCleanPwd = ivCleanPwd;
    this.ivCleanPwd0 = ivCleanPwd0;
    this.ivCleanPwd1 = ivCleanPwd1;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; attaching
    // is left false because inflating with attachToRoot true returns the parent instead of the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the first view not found breaks out of this
    // labeled block with id still naming it, and later lookups are skipped.
    missingId: {
      id = R.id.ch_pwd0;
      CheckBox chPwd0 = ViewBindings.findChildViewById(rootView, id);
      if (chPwd0 == null) {
        break missingId;
      }

      id = R.id.ch_pwd1;
      CheckBox chPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (chPwd1 == null) {
        break missingId;
      }

      id = R.id.ch_pwd2;
      CheckBox chPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (chPwd2 == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd1;
      EditText etNewPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd1 == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_clean_pwd;
      ImageView ivCleanPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPwd == null) {
        break missingId;
      }

      id = R.id.iv_clean_pwd0;
      ImageView ivCleanPwd0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPwd0 == null) {
        break missingId;
      }

      id = R.id.iv_clean_pwd1;
      ImageView ivCleanPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPwd1 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new ActivityChangePwdBinding((LinearLayout) rootView, chPwd0, chPwd1, chPwd2,
          etNewPwd, etNewPwd1, etOldPwd, ivCleanPwd, ivCleanPwd0, ivCleanPwd1, titlebar);
    }
    // getResourceName turns the numeric id into its full resource name, so if the ch_pwd1 view is
    // absent the message ends in id/ch_pwd1 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
