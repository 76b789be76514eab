/*
 * Binds the popup_gift_select_number layout: an EditText, a RecyclerView and a plain View under a
 * ConstraintLayout root. Both inflate overloads lead into bind, which finds et_gift_num,
 * rv_number_select and view by id in that order. It throws a NullPointerException naming the first
 * one that is missing.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

public final class PopupGiftSelectNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etGiftNum;

  @NonNull
  public final RecyclerView rvNumberSelect;

  @NonNull
  public final View view;

  public PopupGiftSelectNumberBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etGiftNum, @NonNull RecyclerView rvNumberSelect, @NonNull View view) {
    this.root = root;
    this.etGiftNum = etGiftNum;
    this.rvNumberSelect = rvNumberSelect;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupGiftSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root here. Attaching is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_gift_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftSelectNumberBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id, skipping the
    // construction below.
    missingId: {
      id = R.id.et_gift_num;
      EditText etGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (etGiftNum == null) {
        break missingId;
      }

      id = R.id.rv_number_select;
      RecyclerView rvNumberSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberSelect == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PopupGiftSelectNumberBinding((ConstraintLayout) rootView, etGiftNum,
          rvNumberSelect, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
