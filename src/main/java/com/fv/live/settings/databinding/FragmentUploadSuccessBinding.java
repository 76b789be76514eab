/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, two TextViews
 * and an ImageView. Both inflate overloads produce the root view and hand it to bind. bind looks
 * up the three children by ID in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first ID it did not find. All fields are final and set once in
 * the constructor.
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

public final class FragmentUploadSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView antiTitle;

  @NonNull
  public final ImageView ivTeenager;

  @NonNull
  public final TextView tvAddicitonIntro;

  public FragmentUploadSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView antiTitle,
      @NonNull ImageView ivTeenager, @NonNull TextView tvAddicitonIntro) {
    this.rootView = rootView;
    this.antiTitle = antiTitle;
    this.ivTeenager = ivTeenager;
    this.tvAddicitonIntro = tvAddicitonIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root, not parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_upload_success, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.anti_title;
      TextView antiTitle = ViewBindings.findChildViewById(rootView, id);
      if (antiTitle == null) {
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

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentUploadSuccessBinding((LinearLayout) rootView, antiTitle, ivTeenager,
          tvAddicitonIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
