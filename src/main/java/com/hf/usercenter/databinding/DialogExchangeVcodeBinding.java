/*
 * Binds the views of the dialog_exchange_vcode layout: a LinearLayout root, a LoginPhoneCodeView,
 * an HfCountdownButton, a nested LinearLayout and five TextViews, each kept in a final field.
 * inflate(inflater) delegates to the three-argument inflate, which inflates the layout and hands
 * its root to bind. bind resolves all eight children in a fixed order and builds the instance only
 * when none is missing; otherwise it throws. The class holds no state beyond these fields.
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

import com.hf.baselib.widget.HfCountdownButton;
import com.hf.login.widget.LoginPhoneCodeView;
import com.hf.usercenter.R;

public final class DialogExchangeVcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginPhoneCodeView editCode;

  @NonNull
  public final HfCountdownButton hfGetCode;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMaxLimit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  public DialogExchangeVcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LoginPhoneCodeView editCode, @NonNull HfCountdownButton hfGetCode,
      @NonNull LinearLayout llLimit, @NonNull TextView tvCancel, @NonNull TextView tvLimit,
      @NonNull TextView tvMaxLimit, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.hfGetCode = hfGetCode;
    this.llLimit = llLimit;
    this.tvCancel = tvCancel;
    this.tvLimit = tvLimit;
    this.tvMaxLimit = tvMaxLimit;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeVcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag return a detached tree. With no parent the inflater cannot
    // turn the root's layout_ attributes into LayoutParams, so those attributes are dropped and
    // the view gets whatever LayoutParams it is later added with.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_vcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVcodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the identifier
    // that failed. Only the success path returns from inside, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.ViewIds.edit_code;
      LoginPhoneCodeView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.ViewIds.hf_get_code;
      HfCountdownButton hfGetCode = ViewBindings.findChildViewById(rootView, id);
      if (hfGetCode == null) {
        break missingId;
      }

      id = R.ViewIds.ll_limit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_limit;
      TextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLimit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after
      // every child was already found.
      return new DialogExchangeVcodeBinding((LinearLayout) rootView, editCode, hfGetCode, llLimit,
          tvCancel, tvLimit, tvMaxLimit, tvPhone, tvTitle);
    }
    // Only the first missing view is reported: if tv_limit and tv_phone were both absent, id would
    // hold tv_limit's identifier because it is checked earlier, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
