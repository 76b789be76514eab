/*
 * Binds the user_privacy_dialog layout, a FrameLayout root holding title, agreement, agree and
 * cancel text views, into one object. Both inflate overloads create the view tree detached, add it
 * to a parent only on request, and pass the root to bind. bind checks every required child before
 * building the instance. rootLayout and rootView end up as the same FrameLayout, so either one
 * reaches the root.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;

public final class UserPrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  public UserPrivacyDialogBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreementText, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreementText = tvAgreementText;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that parent only supplies layout params, and attaching is
    // left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any child lookup runs.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is cast again for rootLayout, which is why both root fields hold one object.
      return new UserPrivacyDialogBinding((FrameLayout) rootView, rootView_, tvAgree,
          tvAgreementText, tvCancel, tvTitle);
    }
    // This is reached only after a lookup returns null, with id still set to that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
