/*
 * Binds a LinearLayout-rooted layout to a FourCharacterPasswordView and two TextViews kept in
 * final fields. Both inflate overloads pass the inflated root to bind, which looks up
 * password_view, title and tv_younger_tip in order. It builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.FourCharacterPasswordView;

public final class FragmentSetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FourCharacterPasswordView passwordView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvYoungerTip;

  public FragmentSetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull FourCharacterPasswordView passwordView, @NonNull TextView title,
      @NonNull TextView tvYoungerTip) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.title = title;
    this.tvYoungerTip = tvYoungerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Parent only informs layout params, and addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPwdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.password_view;
      FourCharacterPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_younger_tip;
      TextView tvYoungerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYoungerTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentSetPwdBinding((LinearLayout) rootView, passwordView, title, tvYoungerTip);
    }
    // Only reached by break. If password_view is missing, neither title nor tv_younger_tip is
    // looked up and the message names password_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
