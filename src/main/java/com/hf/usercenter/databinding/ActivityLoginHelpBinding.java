/*
 * Binds the four child views of the activity_login_help layout and its ConstraintLayout root into
 * final fields, either through inflate followed by bind or through bind alone on an existing root.
 * Construction succeeds only when every id resolves; the first missing id aborts with an exception
 * naming it.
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

public final class ActivityLoginHelpBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHelp;

  public ActivityLoginHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivCloseBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCloseBtn = ivCloseBtn;
    this.recyclerView = recyclerView;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout rather than the parent; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches only the children of rootView and their descendants, so an id
      // carried by the root itself would not match and would be reported missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      return new ActivityLoginHelpBinding((ConstraintLayout) rootView, bg, ivCloseBtn, recyclerView,
          tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as this unchecked exception, so a layout lacking any of the four ids fails
    // when bind runs rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
