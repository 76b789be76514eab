/*
 * Gives typed access to the two text views of the item_popup_gift_number_select layout. Both
 * inflate overloads end in bind, which resolves tv_gift_num and then tv_gift_text by id and fails
 * fast with a NullPointerException naming whichever is missing first.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

public final class ItemPopupGiftNumberSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftText;

  public ItemPopupGiftNumberSelectBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiftText) {
    this.root = root;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftText = tvGiftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPopupGiftNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupGiftNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_gift_number_select, parent, false);
    // addView runs after inflation, so attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupGiftNumberSelectBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_gift_num exists but tv_gift_text does not, the second break fires with id
    // equal to R.id.tv_gift_text.
    missingId: {
      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      TextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemPopupGiftNumberSelectBinding((ConstraintLayout) rootView, tvGiftNum,
          tvGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
