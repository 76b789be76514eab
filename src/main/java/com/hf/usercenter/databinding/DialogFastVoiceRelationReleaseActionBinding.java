/*
 * Binds the release-action sheet layout. inflate builds the view tree from its layout resource and
 * passes the root to bind. bind finds four TextView actions and two divider Views by id and wraps
 * them, with the root cast to LinearLayout, in one object. Either entry point ends in bind, so a
 * layout missing any of the six ids fails the same way, naming the first missing id.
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
 * 用于显示解除关系时的操作选项
 */
public final class DialogFastVoiceRelationReleaseActionBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 申请解除关系按钮
   */
  @NonNull
  public final TextView btnApplyRelease;

  /**
   * 取消解除按钮
   */
  @NonNull
  public final TextView btnCancelRelease;

  /**
   * 关闭按钮
   */
  @NonNull
  public final TextView btnClose;

  /**
   * 强制解除按钮
   */
  @NonNull
  public final TextView btnForceRelease;

  /**
   * 分隔线
   */
  @NonNull
  public final View dividerApply;

  /**
   * 分隔线
   */
  @NonNull
  public final View dividerCancelRelease;

  /**
   * Plain field assignment with no null checks. bind passes only views it has confirmed exist.
   */
  public DialogFastVoiceRelationReleaseActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyRelease, @NonNull TextView btnCancelRelease,
      @NonNull TextView btnClose, @NonNull TextView btnForceRelease, @NonNull View dividerApply,
      @NonNull View dividerCancelRelease) {
    this.rootView = rootView;
    this.btnApplyRelease = btnApplyRelease;
    this.btnCancelRelease = btnCancelRelease;
    this.btnClose = btnClose;
    this.btnForceRelease = btnForceRelease;
    this.dividerApply = dividerApply;
    this.dividerCancelRelease = dividerCancelRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastVoiceRelationReleaseActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout
    // params. Callers that need them should pass the container to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastVoiceRelationReleaseActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; if attaching is
    // asked for, it is done separately below.
    View root = inflater.inflate(R.layout.dialog_fast_voice_relation_release_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastVoiceRelationReleaseActionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are checked in field order. With btn_close and divider_apply both missing, only
    // btn_close is reported.
    missingId: {
      id = R.ViewIds.btn_apply_release;
      TextView btnApplyRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRelease == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cancel_release;
      TextView btnCancelRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRelease == null) {
        break missingId;
      }

      id = R.ViewIds.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_force_release;
      TextView btnForceRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnForceRelease == null) {
        break missingId;
      }

      id = R.ViewIds.divider_apply;
      // The dividers are typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View dividerApply = ViewBindings.findChildViewById(rootView, id);
      if (dividerApply == null) {
        break missingId;
      }

      id = R.ViewIds.divider_cancel_release;
      View dividerCancelRelease = ViewBindings.findChildViewById(rootView, id);
      if (dividerCancelRelease == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new DialogFastVoiceRelationReleaseActionBinding((LinearLayout) rootView,
          btnApplyRelease, btnCancelRelease, btnClose, btnForceRelease, dividerApply,
          dividerCancelRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
