/*
 * Binds the gender picker layout. inflate builds its views from the layout resource. bind then
 * finds the cancel text and the three choice texts by id and stores them with the LinearLayout
 * root. Every entry point ends in bind, so a missing id raises a NullPointerException naming it.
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

/**
 * 选择性别弹窗
 */
public final class DialogSelectGenderBinding implements ViewBinding {
  /**
   * The value getRoot returns. bind gets it by casting, so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * 男
   */
  @NonNull
  public final TextView tvMan;

  /**
   * 保密
   */
  @NonNull
  public final TextView tvSecrecy;

  /**
   * 女
   */
  @NonNull
  public final TextView tvWoman;

  /**
   * Only stores references; the existence checks live in bind.
   */
  public DialogSelectGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMan, @NonNull TextView tvSecrecy, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMan = tvMan;
    this.tvSecrecy = tvSecrecy;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs. A
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checked in the order cancel, man, secrecy, woman. With tv_man and tv_woman both missing,
    // only tv_man is named.
    missingId: {
      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_secrecy;
      TextView tvSecrecy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecrecy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed; another root type throws
      // ClassCastException.
      return new DialogSelectGenderBinding((LinearLayout) rootView, tvCancel, tvMan, tvSecrecy,
          tvWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
