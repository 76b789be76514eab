/*
 * Wraps a LinearLayout-rooted layout and exposes an ImageView and four TextViews as final fields,
 * among them btnPd and tvAddicitonIntro. The inflate overloads inflate the layout, attach it to
 * parent only on request, and pass the root to bind. bind checks anti_button, anti_title, btn_pd,
 * iv_teenager and tv_addiciton_intro in that order. It constructs the binding only once all five
 * are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;

public final class FragmentTeenagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView antiButton;

  @NonNull
  public final TextView antiTitle;

  @NonNull
  public final TextView btnPd;

  @NonNull
  public final ImageView ivTeenager;

  @NonNull
  public final TextView tvAddicitonIntro;

  /**
   * Stores the views unchecked; the non-null guarantee comes from bind's lookups.
   */
  public FragmentTeenagerBinding(@NonNull LinearLayout rootView, @NonNull TextView antiButton,
      @NonNull TextView antiTitle, @NonNull TextView btnPd, @NonNull ImageView ivTeenager,
      @NonNull TextView tvAddicitonIntro) {
    this.rootView = rootView;
    this.antiButton = antiButton;
    this.antiTitle = antiTitle;
    this.btnPd = btnPd;
    this.ivTeenager = ivTeenager;
    this.tvAddicitonIntro = tvAddicitonIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and no parent-derived layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teenager, parent, false);
    if (attachToParent) {
      // Attaching happens here, not in inflate, so a null parent with attachToParent true throws
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.anti_button;
      TextView antiButton = ViewBindings.findChildViewById(rootView, id);
      if (antiButton == null) {
        break missingId;
      }

      id = R.id.anti_title;
      TextView antiTitle = ViewBindings.findChildViewById(rootView, id);
      if (antiTitle == null) {
        break missingId;
      }

      id = R.id.btn_pd;
      TextView btnPd = ViewBindings.findChildViewById(rootView, id);
      if (btnPd == null) {
        break missingId;
      }

      id = R.id.iv_teenager;
      ImageView ivTeenager = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenager == null) {
        break missingId;
      }

      id = R.id.tv_addiciton_intro;
      TextView tvAddicitonIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAddicitonIntro == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTeenagerBinding((LinearLayout) rootView, antiButton, antiTitle, btnPd,
          ivTeenager, tvAddicitonIntro);
    }
    // id holds the lookup that broke out. With iv_teenager and tv_addiciton_intro both missing,
    // the message names iv_teenager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
