/*
 * Binds the dialog_radio_pk_launch layout, whose only bound view is the root RelativeLayout
 * itself. bind therefore does no child lookups and has no missing-id path. It checks the argument
 * for null and then casts it, storing one object in both fields.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class DialogRadioPkLaunchBinding implements ViewBinding {

  /**
   * root and rlRoot always hold the same RelativeLayout.
   */
  public final RelativeLayout root;

  @NonNull public final RelativeLayout rlRoot;

  public DialogRadioPkLaunchBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlRoot) {
    this.root = root;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioPkLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioPkLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_radio_pk_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioPkLaunchBinding bind(@NonNull View rootView) {
    // No lookup touches rootView before the cast, and casting null succeeds. Without this check, a
    // null argument would produce a holder with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws a ClassCastException at this cast.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new DialogRadioPkLaunchBinding((RelativeLayout) rootView, rlRoot);
  }
}
