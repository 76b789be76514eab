/*
 * Binds the an_crown_layout view tree. inflate builds it under an optional parent, then bind looks
 * up the single DraweeTextView child with id nickname and keeps it beside the RelativeLayout root.
 * Callers get both as final fields, and a layout missing that child fails at bind time rather than
 * on later use.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;
import com.hf.baselib.widget.DraweeTextView;

public final class AnCrownLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DraweeTextView nickname;

  public AnCrownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DraweeTextView nickname) {
    this.rootView = rootView;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnCrownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnCrownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately means the returned view is the inflated root
    // itself, not the parent, which bind needs to cast.
    View root = inflater.inflate(R.layout.an_crown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnCrownLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.nickname;
      DraweeTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new AnCrownLayoutBinding((RelativeLayout) rootView, nickname);
    }
    // id still holds the lookup that failed, so the message names that resource, for example a
    // string ending in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
