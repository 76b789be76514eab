/*
 * Binds the item_popup_bill_time_filter layout, a ConstraintLayout root holding a filter text and
 * a line view, to final fields. inflate creates the tree and hands it to bind, which resolves both
 * children by id before constructing the object.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;

public final class ItemPopupBillTimeFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final View viewFilterLine;

  public ItemPopupBillTimeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFilterText, @NonNull View viewFilterLine) {
    this.rootView = rootView;
    this.tvFilterText = tvFilterText;
    this.viewFilterLine = viewFilterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBillTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBillTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; instead the root is added to parent by hand,
    // so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_popup_bill_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBillTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block while id still holds that child's id, so an absent
    // line view, for example, is reported as view_filter_line.
    missingId: {
      id = R.id.tv_filter_text;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.view_filter_line;
      View viewFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemPopupBillTimeFilterBinding((ConstraintLayout) rootView, tvFilterText,
          viewFilterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
