/*
 * Builds the view holder for the dialog_input_amount layout: an EditText plus three TextViews
 * under a ConstraintLayout root. inflate calls bind, which looks up the four views in order and
 * either returns the filled holder or throws, naming the first missing ID.
 */
package com.fv.live.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.recharge.R;

public final class DialogInputAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvAmountTitle;

  public DialogInputAmountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountEt,
      @NonNull TextView confirmBtn, @NonNull TextView tipsTv, @NonNull TextView tvAmountTitle) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.confirmBtn = confirmBtn;
    this.tipsTv = tipsTv;
    this.tvAmountTitle = tvAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout root, then attaches it to
    // parent by hand if asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputAmountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the ID that was
    // missing.
    missingId: {
      id = R.id.amountEt;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // Runs only when all four views were found. It throws a ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogInputAmountBinding((ConstraintLayout) rootView, amountEt, confirmBtn, tipsTv,
          tvAmountTitle);
    }
    // Example: if amountEt is found but confirmBtn is not, the message names the confirmBtn
    // resource in package:id/confirmBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
