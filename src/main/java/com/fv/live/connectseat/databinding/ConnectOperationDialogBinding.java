/*
 * Holds typed references to the views of the connect_operation_dialog layout: a checkbox, three
 * text views and a plain view under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each required child by id and either builds the binding or throws an NPE naming
 * the first id it could not find.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class ConnectOperationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox blackCheckbox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewConnectOperation;

  public ConnectOperationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox blackCheckbox, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTip, @NonNull View viewConnectOperation) {
    this.rootView = rootView;
    this.blackCheckbox = blackCheckbox;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.viewConnectOperation = viewConnectOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the root has no
    // layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by addView below. A parent, when given,
    // still lets the inflater build matching layout params. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.connect_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectOperationDialogBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.black_checkbox;
      CheckBox blackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blackCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.view_connect_operation;
      View viewConnectOperation = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectOperation == null) {
        break missingId;
      }

      // The root is cast, so a root that isn't a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new ConnectOperationDialogBinding((ConstraintLayout) rootView, blackCheckbox,
          tvCancel, tvOk, tvTip, viewConnectOperation);
    }
    // Only reached through a break. For example, if tv_cancel is absent, the lookups for tv_ok and
    // later never run, and tv_cancel's id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
