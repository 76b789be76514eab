/*
 * Holds typed references to the views of the activity_matisse_hf layout, so callers never look
 * them up by id again. Both inflate overloads end in bind, which finds each required child by id
 * and wraps the two included bars in their own bindings before calling the private constructor. A
 * missing view stops bind with a NullPointerException naming that view's resource, so any binding
 * it returns has every field set.
 */
package com.ralrafen.databinding;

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

import com.ralrafen.R;

public final class ActivityMatisseHfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included bottom bar, built by IncludeViewBottomBinding.bind from the view with
   * id bottom_view.
   */
  @NonNull
  public final IncludeViewBottomBinding bottomView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final IncludeViewNavigationBinding toolbar;

  private ActivityMatisseHfBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeViewBottomBinding bottomView, @NonNull FrameLayout container,
      @NonNull FrameLayout emptyView, @NonNull TextView emptyViewContent,
      @NonNull IncludeViewNavigationBinding toolbar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatisseHfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatisseHfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_matisse_hf, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatisseHfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // If bottom_view exists but lacks one of its own children, the nested bind throws, and the
      // message then names that child's id rather than bottom_view.
      IncludeViewBottomBinding bindingBottomView = IncludeViewBottomBinding.bind(bottomView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeViewNavigationBinding bindingToolbar = IncludeViewNavigationBinding.bind(toolbar);

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityMatisseHfBinding((ConstraintLayout) rootView, bindingBottomView, container,
          emptyView, emptyViewContent, bindingToolbar);
    }
    // Reached only through a break: for example, if container is absent, id still equals
    // R.id.container and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
