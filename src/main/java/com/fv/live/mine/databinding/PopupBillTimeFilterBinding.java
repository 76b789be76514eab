/*
 * Binds the popup_bill_time_filter layout, a ConstraintLayout holding a single RecyclerView, to
 * final fields. inflate builds the tree and calls bind, which finds the list by id and wraps both
 * views.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;

public final class PopupBillTimeFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBillTimeFilter;

  public PopupBillTimeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBillTimeFilter) {
    this.rootView = rootView;
    this.rvBillTimeFilter = rvBillTimeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBillTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBillTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself rather than
    // parent. Attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.popup_bill_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBillTimeFilterBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here always reports rv_bill_time_filter through
    // getResourceName.
    missingId: {
      id = R.id.rv_bill_time_filter;
      RecyclerView rvBillTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvBillTimeFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, since getRoot promises
      // that type.
      return new PopupBillTimeFilterBinding((ConstraintLayout) rootView, rvBillTimeFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
