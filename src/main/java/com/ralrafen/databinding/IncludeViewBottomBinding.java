/*
 * Binds include_view_bottom, the bottom bar that ActivityMatisseHfBinding and
 * ActivityMediaPreviewBinding embed by calling this bind on their included view. Its
 * ConstraintLayout root is exposed twice, as getRoot() and as bottomToolbar. bind resolves five
 * children in a fixed order: the apply and preview buttons, the original check view and its
 * layout, and a size text. The first missing child ends bind with a NullPointerException naming
 * its resource.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrafen.R;
import com.ralrafen.widget.CheckRadioView;

public final class IncludeViewBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final CheckRadioView original;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final TextView tvSize;

  private IncludeViewBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomToolbar, @NonNull TextView buttonApply,
      @NonNull TextView buttonPreview, @NonNull CheckRadioView original,
      @NonNull LinearLayout originalLayout, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.buttonApply = buttonApply;
    this.buttonPreview = buttonPreview;
    this.original = original;
    this.originalLayout = originalLayout;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The include's root is inflated detached so that bind gets the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.include_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is not looked up by id because findChildViewById searches only below the root;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bottomToolbar = (ConstraintLayout) rootView;

      id = R.id.button_apply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.original;
      // The found view must be a CheckRadioView; a view of another type throws ClassCastException
      // at this assignment.
      CheckRadioView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.original_layout;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new IncludeViewBottomBinding((ConstraintLayout) rootView, bottomToolbar, buttonApply,
          buttonPreview, original, originalLayout, tvSize);
    }
    // When called from an enclosing binding, this message names the missing bar child, for example
    // tv_size, not the include's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
