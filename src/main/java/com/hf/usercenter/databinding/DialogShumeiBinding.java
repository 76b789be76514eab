/*
 * Binds a dialog layout with a single required LinearLayout child, CaptchaLL. inflate builds the
 * views, and bind finds that child by id and pairs it with the RelativeLayout root.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

/**
 * 数美验证码弹窗
 */
public final class DialogShumeiBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * 验证码容器
   */
  @NonNull
  public final LinearLayout CaptchaLL;

  public DialogShumeiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout CaptchaLL) {
    this.rootView = rootView;
    this.CaptchaLL = CaptchaLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShumeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShumeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_shumei, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShumeiBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if takes the place of the labeled block the larger
    // bindings use.
    int id = R.ViewIds.CaptchaLL;
    LinearLayout CaptchaLL = ViewBindings.findChildViewById(rootView, id);
    if (CaptchaLL == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a wrong root type throws ClassCastException, not the
    // missing-view error.
    return new DialogShumeiBinding((RelativeLayout) rootView, CaptchaLL);
  }
}
