/*
 * Holds direct references to the child views of the item_live_data layout, so callers read them as
 * fields instead of repeating id lookups. A binding comes from inflate or bind: inflate builds the
 * view tree from the layout resource and hands the root to bind. bind looks up twelve children by
 * id, six LinearLayouts and six TextViews, and passes them with the root to the constructor. Every
 * field is final and set once, so the binding keeps pointing at the tree it was built from; if
 * that tree is replaced, a new binding must be made.
 */
package com.fv.live.mine.databinding;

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

import com.fv.live.mine.R;

public final class ItemLiveDataBinding implements ViewBinding {
  /**
   * The inflated top-level view, which getRoot returns. bind fills it by casting whatever view it
   * receives to ConstraintLayout.
   */
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llBigGift;

  @NonNull
  public final LinearLayout llGolden;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llSendGiftNum;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llend;

  @NonNull
  public final TextView tvBigGift;

  @NonNull
  public final TextView tvGolden;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSendGiftNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the given views as they are, with no checks. Only bind guarantees that each one was
   * found, so a direct caller must supply the matching children itself.
   */
  public ItemLiveDataBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBigGift,
      @NonNull LinearLayout llGolden, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llSendGiftNum, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llend, @NonNull TextView tvBigGift, @NonNull TextView tvGolden,
      @NonNull TextView tvLiveTime, @NonNull TextView tvNum, @NonNull TextView tvSendGiftNum,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.llBigGift = llBigGift;
    this.llGolden = llGolden;
    this.llNum = llNum;
    this.llSendGiftNum = llSendGiftNum;
    this.llTime = llTime;
    this.llend = llend;
    this.tvBigGift = tvBigGift;
    this.tvGolden = tvGolden;
    this.tvLiveTime = tvLiveTime;
    this.tvNum = tvNum;
    this.tvSendGiftNum = tvSendGiftNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item's own root, which bind needs. parent only supplies
    // layout params here, and attaching is left to the addView below. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_live_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the view
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Lookups run in field declaration order and the first null stops the search. When several
    // children are missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.ll_big_gift;
      LinearLayout llBigGift = ViewBindings.findChildViewById(rootView, id);
      if (llBigGift == null) {
        break missingId;
      }

      id = R.id.ll_golden;
      LinearLayout llGolden = ViewBindings.findChildViewById(rootView, id);
      if (llGolden == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_send_gift_num;
      LinearLayout llSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (llSendGiftNum == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llend;
      LinearLayout llend = ViewBindings.findChildViewById(rootView, id);
      if (llend == null) {
        break missingId;
      }

      id = R.id.tv_big_gift;
      TextView tvBigGift = ViewBindings.findChildViewById(rootView, id);
      if (tvBigGift == null) {
        break missingId;
      }

      id = R.id.tv_golden;
      TextView tvGolden = ViewBindings.findChildViewById(rootView, id);
      if (tvGolden == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_num;
      TextView tvSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It runs
      // only after all twelve children were found.
      return new ItemLiveDataBinding((ConstraintLayout) rootView, llBigGift, llGolden, llNum,
          llSendGiftNum, llTime, llend, tvBigGift, tvGolden, tvLiveTime, tvNum, tvSendGiftNum,
          tvTime);
    }
    // id still holds the last value assigned before the break. For example, if ll_big_gift is
    // found but ll_golden is not, id is R.id.ll_golden, and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
