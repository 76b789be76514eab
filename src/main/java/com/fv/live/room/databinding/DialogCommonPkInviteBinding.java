/*
 * Binds the dialog_common_pk_invite layout: a RelativeLayout root with a close icon, content and
 * handle LinearLayouts, and title, cancel, confirm, content and today-no-notify TextViews. inflate
 * builds the tree and passes it to bind. bind finds each child by ID in field order and throws a
 * NullPointerException naming the first absent one. The root is held twice, in root and in
 * rootView, and bind passes the same view for both; getRoot returns root.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogCommonPkInviteBinding implements ViewBinding {
  /**
   * This is what getRoot returns; bind sets it to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHandle;

  /**
   * This is not the binding's root accessor. It is filled from the cast root view, so it equals
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTodayNoNotify;

  public DialogCommonPkInviteBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivCloseBtn, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHandle, @NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTodayNoNotify) {
    this.root = root;
    this.ivCloseBtn = ivCloseBtn;
    this.llContent = llContent;
    this.llHandle = llHandle;
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTodayNoNotify = tvTodayNoNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the field root, not the field named rootView, though both hold the same view when
    // built by bind.
    return root;
  }

  @NonNull
  public static DialogCommonPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root for bind. Attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPkInviteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path with id still set to the ID that
    // failed. For example, a missing tv_confirm is reported by name even though the earlier views
    // were found.
    missingId: {
      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = ViewBindings.findChildViewById(rootView, id);
      if (llHandle == null) {
        break missingId;
      }

      // Taken by casting the root, because findChildViewById does not match the root view; the
      // local is named rootView2 because the bind parameter already uses rootView. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_today_no_notify;
      TextView tvTodayNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoNotify == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same object, so root and rootView end up equal.
      return new DialogCommonPkInviteBinding((RelativeLayout) rootView, ivCloseBtn, llContent,
          llHandle, rootView2, title, tvCancel, tvConfirm, tvContent, tvTodayNoNotify);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
