/*
 * Binds the five child views of the activity_login_code layout, plus its ConstraintLayout root,
 * into final fields. inflate creates the layout and hands its root to bind, which looks the ids up
 * in order and either builds the instance or throws for the first one it cannot find.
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

import com.hf.baselib.widget.HfCountdownButton;
import com.hf.login.widget.LoginPhoneCodeView;
import com.hf.usercenter.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginPhoneCodeView editCode;

  @NonNull
  public final HfCountdownButton hfGetCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCodehit;

  @NonNull
  public final TextView tvUsernameLoginTitle;

  /**
   * Only assigns; it performs no lookups and checks no arguments, so building an instance directly
   * skips the missing-view and type checks that bind performs.
   */
  public ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginPhoneCodeView editCode, @NonNull HfCountdownButton hfGetCode,
      @NonNull ImageView ivClose, @NonNull TextView tvCodehit,
      @NonNull TextView tvUsernameLoginTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.hfGetCode = hfGetCode;
    this.ivClose = ivClose;
    this.tvCodehit = tvCodehit;
    this.tvUsernameLoginTitle = tvUsernameLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so layout_* attributes on the layout's root are not
    // applied and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; when a lookup breaks out of the block, this is the
    // missing view's id, which the error path below turns into a name.
    int id;
    missingId: {
      id = R.id.edit_code;
      LoginPhoneCodeView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.hf_get_code;
      // Resolved to HfCountdownButton by the assignment, so the view under hf_get_code must be
      // that class or a subclass, or a ClassCastException is thrown here.
      HfCountdownButton hfGetCode = ViewBindings.findChildViewById(rootView, id);
      if (hfGetCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_codehit;
      TextView tvCodehit = ViewBindings.findChildViewById(rootView, id);
      if (tvCodehit == null) {
        break missingId;
      }

      id = R.id.tv_username_login_title;
      TextView tvUsernameLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLoginTitle == null) {
        break missingId;
      }

      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, editCode, hfGetCode, ivClose,
          tvCodehit, tvUsernameLoginTitle);
    }
    // Reached only through a break; the exception is a NullPointerException carrying the resource
    // name, not the result of dereferencing null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
