/*
 * Binds the replace-relation confirmation layout. inflate creates the views from its layout
 * resource and hands the root to bind. bind finds the close icon, the two action texts and the
 * message by id, and stores them with the ConstraintLayout root. Both inflate forms end in bind,
 * so the missing-view check covers every path.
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

import com.hf.usercenter.R;

/**
 * 用于显示是否替换当前关系的确认弹窗
 */
public final class DialogFastVoiceRelationReplaceConfirmBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's outermost element has to be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView btnNegative;

  /**
   * 确认按钮
   */
  @NonNull
  public final TextView btnPositive;

  /**
   * 提示信息
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Stores references only; bind is the path that checks that each view exists.
   */
  public DialogFastVoiceRelationReplaceConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastVoiceRelationReplaceConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastVoiceRelationReplaceConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fast_voice_relation_replace_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastVoiceRelationReplaceConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is close, negative, positive, message, and the first one missing decides the id
    // in the error.
    missingId: {
      id = R.ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.ViewIds.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast can still throw ClassCastException
      // for a different root type.
      return new DialogFastVoiceRelationReplaceConfirmBinding((ConstraintLayout) rootView, btnClose,
          btnNegative, btnPositive, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
