/*
 * Gives typed access to the item_mine_bill layout: four TextViews and one plain View under a
 * ConstraintLayout root. inflate creates the tree from the layout and hands its root to bind. bind
 * resolves each child by id and throws naming the first one it cannot find; otherwise it builds
 * the binding with every field set once.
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

public final class ItemMineBillBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBillContent;

  @NonNull
  public final TextView tvBillTime;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvTaxDetail;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewLine;

  public ItemMineBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBillContent,
      @NonNull TextView tvBillTime, @NonNull TextView tvBillTitle, @NonNull TextView tvTaxDetail,
      @NonNull View viewLine) {
    this.root = rootView;
    this.tvBillContent = tvBillContent;
    this.tvBillTime = tvBillTime;
    this.tvBillTitle = tvBillTitle;
    this.tvTaxDetail = tvTaxDetail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The caller's attachToParent decides the
    // addView below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_mine_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The lookups follow field declaration order. tv_bill_content is checked first, so it is the
      // one reported if every child is absent.
      id = R.id.tv_bill_content;
      TextView tvBillContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBillContent == null) {
        break missingId;
      }

      id = R.id.tv_bill_time;
      TextView tvBillTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTime == null) {
        break missingId;
      }

      id = R.id.tv_bill_title;
      TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_detail;
      TextView tvTaxDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxDetail == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineBillBinding((ConstraintLayout) rootView, tvBillContent, tvBillTime,
          tvBillTitle, tvTaxDetail, viewLine);
    }
    // Turns the int id into a readable resource name for the message. For example, a layout
    // lacking only view_line reaches here with id equal to R.id.view_line after the four TextView
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
