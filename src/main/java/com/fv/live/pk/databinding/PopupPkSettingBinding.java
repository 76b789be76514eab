/*
 * Gives callers typed references to the views of the popup_pk_setting layout, with a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind, which requires
 * three children: a plain View and two TextViews. If any is missing, it throws instead of
 * returning a binding.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;

public final class PopupPkSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider is typed only as View, so only View members are available on it through this binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTip;

  public PopupPkSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvSetting, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvSetting = tvSetting;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPkSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null. Example: if tv_setting is absent, id ends as R.id.tv_setting
    // and tv_tip is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three children are found.
      return new PopupPkSettingBinding((ConstraintLayout) rootView, divider, tvSetting, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
