/*
 * Binds the layout_popup_help layout, whose LinearLayout root holds three required text views.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each ID in order and constructs the binding only once all three are
 * found. Callers that already have the inflated tree can call bind directly.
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

public final class LayoutPopupHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvFindUsername;

  public LayoutPopupHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerService, @NonNull TextView tvFindPassword,
      @NonNull TextView tvFindUsername) {
    this.rootView = rootView;
    this.tvCustomerService = tvCustomerService;
    this.tvFindPassword = tvFindPassword;
    this.tvFindUsername = tvFindUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried; e.g. if
    // tv_find_password is missing, tv_customer_service was already found and the exception reports
    // tv_find_password.
    missingId: {
      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_find_username;
      TextView tvFindUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvFindUsername == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new LayoutPopupHelpBinding((LinearLayout) rootView, tvCustomerService, tvFindPassword,
          tvFindUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
