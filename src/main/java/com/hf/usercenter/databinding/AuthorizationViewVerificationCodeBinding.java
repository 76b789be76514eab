/*
 * Binds the authorization_view_verification_code layout, a LinearLayout with two TextViews found
 * by ID. Either inflate overload inflates that layout and passes the root to bind. bind requires
 * both TextViews before it builds the binding, and otherwise throws a NullPointerException naming
 * the first missing ID. References are fixed at construction and never reassigned.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class AuthorizationViewVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView idTvCountdown;

  @NonNull
  public final TextView idTvGetVerificationCode;

  /**
   * Stores the root and both TextViews without checks; bind guarantees they are non-null before
   * calling it.
   */
  public AuthorizationViewVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvCountdown, @NonNull TextView idTvGetVerificationCode) {
    this.root = rootView;
    this.idTvCountdown = idTvCountdown;
    this.idTvGetVerificationCode = idTvGetVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and false, giving a detached root with no parent layout params.
   */
  @NonNull
  public static AuthorizationViewVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true; inflation is always detached, and
   * addView does the attaching.
   */
  @NonNull
  public static AuthorizationViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authorization_view_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up id_tv_countdown, then id_tv_get_verification_code. If the countdown view is found but
   * the other is not, id ends as R.ViewIds.id_tv_get_verification_code and that name goes into the
   * message.
   */
  @NonNull
  public static AuthorizationViewVerificationCodeBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps its resource ID for the error message.
    int id;
    missingId: {
      id = R.ViewIds.id_tv_countdown;
      TextView idTvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (idTvCountdown == null) {
        break missingId;
      }

      id = R.ViewIds.id_tv_get_verification_code;
      TextView idTvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (idTvGetVerificationCode == null) {
        break missingId;
      }

      // Both TextViews exist at this point; the cast requires the root to be a LinearLayout.
      return new AuthorizationViewVerificationCodeBinding((LinearLayout) rootView, idTvCountdown,
          idTvGetVerificationCode);
    }
    // Resolves the numeric ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
