/*
 * Binds the hf_rc_dialog_bottom_select layout: a LinearLayout root that doubles as the item
 * container, plus a cancel TextView found by id. Both inflate overloads inflate the layout and
 * then call bind, which throws if the cancel view is absent.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class HfRcDialogBottomSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcDialogBottomContainer;

  @NonNull
  public final TextView rcDialogBottomItemCancel;

  public HfRcDialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcDialogBottomContainer,
      @NonNull TextView rcDialogBottomItemCancel) {
    this.rootView = rootView;
    this.rcDialogBottomContainer = rcDialogBottomContainer;
    this.rcDialogBottomItemCancel = rcDialogBottomItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HfRcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HfRcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hf_rc_dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HfRcDialogBottomSelectBinding bind(@NonNull View rootView) {
    // The container is the root itself, so rootView and rcDialogBottomContainer point to the same
    // view. A root that is not a LinearLayout throws ClassCastException here, before any id
    // lookup.
    LinearLayout rcDialogBottomContainer = (LinearLayout) rootView;

    int id = R.id.rc_dialog_bottom_item_cancel;
      TextView rcDialogBottomItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcDialogBottomItemCancel == null) {
          // Only one id is required, so the error is raised inline. The message ends in
          // id/rc_dialog_bottom_item_cancel.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new HfRcDialogBottomSelectBinding((LinearLayout) rootView, rcDialogBottomContainer,
            rcDialogBottomItemCancel);
  }
}
