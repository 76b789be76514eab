/*
 * Binds the item_code layout, whose root is itself a TextView, so there are no child lookups and
 * bind cannot fail for a missing id.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hf.usercenter.R;

public final class ItemCodeBinding implements ViewBinding {
  public final TextView rootView;

  @NonNull
  public final TextView tvCode;

  public ItemCodeBinding(@NonNull TextView rootView, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeBinding bind(@NonNull View rootView) {
    // The only check bind makes; with no children to find, a null root would otherwise pass
    // unnoticed into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCode and rootView are the same TextView, so setting text through either changes the one
    // view.
    TextView tvCode = (TextView) rootView;
    return new ItemCodeBinding((TextView) rootView, tvCode);
  }
}
