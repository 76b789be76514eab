/*
 * Binds the dialog_input_pwd_layout tree: one EditText, one ImageView and three TextViews under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves each child by id in the order
 * the fields are declared. bind returns an immutable binding or throws for the first id absent
 * from the tree. Nothing is cached between calls; each successful bind performs all five lookups
 * and yields a new instance.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogInputPwdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only editable view in this binding. It is the first lookup in bind, so a layout without it
   * makes bind throw before any other child is checked.
   */
  @NonNull
  public final EditText etRadioRoomPwd;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUsePwdTitle;

  public DialogInputPwdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRadioRoomPwd, @NonNull ImageView ivCloseDialog, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvUsePwdTitle) {
    this.rootView = rootView;
    this.etRadioRoomPwd = etRadioRoomPwd;
    this.ivCloseDialog = ivCloseDialog;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvUsePwdTitle = tvUsePwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_pwd_layout, parent, false);
    // Only this explicit addView attaches the view, so parent must be non-null whenever
    // attachToParent is true, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPwdLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Example: a tree with et_radio_room_pwd and iv_close_dialog but without tv_close breaks at
    // the third check, so the message names tv_close's resource.
    missingId: {
      id = R.id.et_radio_room_pwd;
      EditText etRadioRoomPwd = ViewBindings.findChildViewById(rootView, id);
      if (etRadioRoomPwd == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_use_pwd_title;
      TextView tvUsePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePwdTitle == null) {
        break missingId;
      }

      return new DialogInputPwdLayoutBinding((ConstraintLayout) rootView, etRadioRoomPwd,
          ivCloseDialog, tvClose, tvConfirm, tvUsePwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
