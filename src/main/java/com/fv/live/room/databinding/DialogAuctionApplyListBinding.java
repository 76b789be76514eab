/*
 * Binds the auction apply-list dialog layout: a ConstraintLayout root with a close icon, a
 * RecyclerView of applications and a title. Callers may call inflate, which builds the layout and
 * passes it on to bind, or call bind on an existing tree. bind looks up the three children by ID
 * in the order close, list, title. It throws a NullPointerException naming the first one that is
 * missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

/**
 * 竞拍申请列表弹窗
 */
public final class DialogAuctionApplyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 申请列表
   */
  @NonNull
  public final RecyclerView rvApplyList;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  public DialogAuctionApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvApplyList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvApplyList = rvApplyList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuctionApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuctionApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the dialog's own root back for bind. A given
    // parent still supplies layout params, and a true flag needs a non-null one.
    View root = inflater.inflate(R.layout.dialog_auction_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuctionApplyListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the absent view's ID. For
    // example, a layout without rv_apply_list fails with that name even though iv_close was found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_apply_list;
      RecyclerView rvApplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogAuctionApplyListBinding((ConstraintLayout) rootView, ivClose, rvApplyList,
          tvTitle);
    }
    // The resource name gives the message the full package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
