/*
 * Wraps the login_agree_tips_pop layout and exposes its ConstraintLayout root, a FrameLayout
 * container and a text view. inflate creates the tree detached, attaches it to parent only when
 * asked, and binds the result. bind resolves the two required IDs in order and throws a
 * NullPointerException naming whichever one is absent first.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class LoginAgreeTipsPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout popContainer;

  @NonNull
  public final TextView tvTips;

  public LoginAgreeTipsPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout popContainer, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.popContainer = popContainer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAgreeTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAgreeTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.login_agree_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAgreeTipsPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pop_container is tried first, so when both IDs are missing the message names
      // pop_container, not tv_tips.
      id = R.id.pop_container;
      FrameLayout popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LoginAgreeTipsPopBinding((ConstraintLayout) rootView, popContainer, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
