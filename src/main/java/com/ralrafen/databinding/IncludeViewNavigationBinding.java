/*
 * Binds include_view_navigation, a ConstraintLayout bar with back and complete TextViews, used as
 * the toolbar of ActivityMatisseHfBinding. bind takes the root as bottomToolbar, then finds the
 * two buttons by id in order and throws a NullPointerException naming whichever is missing first;
 * a returned binding holds all three views.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrafen.R;

public final class IncludeViewNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonComplete;

  private IncludeViewNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolbar, @NonNull TextView buttonBack,
      @NonNull TextView buttonComplete) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.buttonBack = buttonBack;
    this.buttonComplete = buttonComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root, which the
    // ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.include_view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewNavigationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This is taken straight from the root because the child lookups below never match the root
      // itself.
      ConstraintLayout bottomToolbar = (ConstraintLayout) rootView;

      id = R.id.button_back;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_complete;
      // This runs only once button_back was found, so a layout lacking both buttons reports
      // button_back.
      TextView buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      return new IncludeViewNavigationBinding((ConstraintLayout) rootView, bottomToolbar,
          buttonBack, buttonComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
