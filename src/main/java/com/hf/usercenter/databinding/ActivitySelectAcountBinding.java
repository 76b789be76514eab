/*
 * Binds the select acount layout, a ConstraintLayout root with five required children including a
 * RecyclerView, to final public fields. inflate builds the tree from
 * R.layout.activity_select_acount and routes its root through bind. bind resolves the children by
 * id in a fixed order and either returns the complete binding or throws naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class ActivitySelectAcountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind does not set an adapter or layout manager on it; it only finds the view by id and casts
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvUsernameLoginTitle;

  public ActivitySelectAcountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvUsernameLoginTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvUsernameLoginTitle = tvUsernameLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of parent, which is what bind
    // needs; addView below does the attaching when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_select_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAcountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if iv_close is missing, the later four views are never
      // looked up.
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.ViewIds.tv_username_login_title;
      TextView tvUsernameLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameLoginTitle == null) {
        break missingId;
      }

      return new ActivitySelectAcountBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          tvOtherLogin, tvPhoneLogin, tvUsernameLoginTitle);
    }
    // Resolves the numeric id of the first missing view to its resource name so that the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
