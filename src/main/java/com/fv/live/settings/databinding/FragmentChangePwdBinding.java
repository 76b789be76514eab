/*
 * Inflates or wraps a LinearLayout-rooted layout and exposes a FourCharacterPasswordView and three
 * TextViews as final fields. Every inflate path ends in bind, which looks up password_view,
 * sub_title, title and tv_younger_tip in that order. The constructor runs only when all four are
 * found. The first missing id instead produces a NullPointerException with that id's resource
 * name.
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

public final class FragmentChangePwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FourCharacterPasswordView passwordView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvYoungerTip;

  /**
   * Takes the views as given without checking them; bind supplies them only after all of its
   * lookups succeed.
   */
  public FragmentChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull FourCharacterPasswordView passwordView, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull TextView tvYoungerTip) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.subTitle = subTitle;
    this.title = title;
    this.tvYoungerTip = tvYoungerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the interface's View return type to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_pwd, parent, false);
    // addView, not the inflater, attaches the root, so attachToParent true with a null parent
    // throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.password_view;
      FourCharacterPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentChangePwdBinding((LinearLayout) rootView, passwordView, subTitle, title,
          tvYoungerTip);
    }
    // id is left at the failed lookup. With sub_title missing, the message names sub_title even if
    // title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
