/*
 * Binds the dialog_bottom_sheet layout: a CoordinatorLayout root and its one required FrameLayout
 * child with id design_bottom_sheet. Both inflate overloads end in bind, which finds that child
 * and throws a NullPointerException naming the id if it is absent.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrafen.R;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout designBottomSheet;

  private DialogBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout designBottomSheet) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind receives the CoordinatorLayout and not the
    // parent, which its cast would reject.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.design_bottom_sheet;
      // findChildViewById searches below the root's direct children, so the sheet may sit at any
      // depth under the CoordinatorLayout but can never be the root itself.
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new DialogBottomSheetBinding((CoordinatorLayout) rootView, designBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
