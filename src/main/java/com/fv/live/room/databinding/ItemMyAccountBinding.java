/*
 * Binds the my account list item to typed fields. Its root is a SwipeMenuLayout from the
 * swipe-menu library, and the fields cover the inner content layout, the head and status images,
 * and the name and tvRid texts. Both inflate overloads hand the inflated root to bind, which finds
 * the five children by id and builds the binding only if all are present. A missing child makes
 * bind throw with the resource name of the first one absent in lookup order.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemMyAccountBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot gives callers the swipe container directly, without a
   * cast.
   */
  public final SwipeMenuLayout rootView;

  /**
   * Content layout found by id under the root. It is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HFImageView head;

  @NonNull
  public final HFImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRid;

  public ItemMyAccountBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull HFImageView head, @NonNull HFImageView ivStatus,
      @NonNull TextView tvName, @NonNull TextView tvRid) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.head = head;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvRid = tvRid;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root rather than parent. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.head;
      HFImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_status;
      HFImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the others here. Renaming it in the layout means
      // changing this reference too, or the lookup fails at run time.
      id = R.id.tvRid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      // The root is cast only once all five lookups pass. A root that is not a SwipeMenuLayout
      // throws ClassCastException here.
      return new ItemMyAccountBinding((SwipeMenuLayout) rootView, clRoot, head, ivStatus, tvName,
          tvRid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
