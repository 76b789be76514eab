/*
 * Holds typed references to the views of the activity_media_preview layout: the bottom bar
 * binding, a CheckView and a PreviewViewPager. inflate always hands its root to bind, which looks
 * up the three children in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned binding never has an unset field.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrafen.R;
import com.ralrafen.widget.CheckView;
import com.ralrafen.widget.PreviewViewPager;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bottom bar wrapped by IncludeViewBottomBinding, so its apply, preview and size views are
   * reachable without further lookups.
   */
  @NonNull
  public final IncludeViewBottomBinding buttonView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final PreviewViewPager pager;

  private ActivityMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeViewBottomBinding buttonView, @NonNull CheckView checkView,
      @NonNull PreviewViewPager pager) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.checkView = checkView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.button_view;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // This runs before check_view and pager are looked up, so a gap inside the bottom bar is
      // reported ahead of a missing pager.
      IncludeViewBottomBinding bindingButtonView = IncludeViewBottomBinding.bind(buttonView);

      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.pager;
      PreviewViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type.
      return new ActivityMediaPreviewBinding((FrameLayout) rootView, bindingButtonView, checkView,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
