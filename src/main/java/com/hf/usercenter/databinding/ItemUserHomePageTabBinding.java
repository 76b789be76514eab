/*
 * Caches the views of one home-page tab item, a FrameLayout root holding an indicator image and a
 * title text. inflate builds that layout and hands the root to bind. bind looks up the indicator
 * and then the title, returning a binding only when both exist; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class ItemUserHomePageTabBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the ConstraintLayout roots of the other item bindings,
   * and getRoot returns that type.
   */
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final TextView tvTabTitle;

  public ItemUserHomePageTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTabIndicator, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHomePageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tab view with no parent and unattached; layout params come later from whatever
    // container receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomePageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while attach stays false, so the inflater returns the tab
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_home_page_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomePageTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked before the title. If both are missing, the error names
      // iv_tab_indicator.
      id = R.ViewIds.iv_tab_indicator;
      ImageView ivTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemUserHomePageTabBinding((FrameLayout) rootView, ivTabIndicator, tvTabTitle);
    }
    // Reached only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
