/*
 * Binds the item_system_custm_msg layout, a LinearLayout root with a LinearLayout bar and a title
 * TextView, to final fields. inflate creates the tree and passes it to bind, which requires both
 * children before it builds the binding.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class ItemSystemCustmMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvTitle;

  public ItemSystemCustmMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBar = llBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemCustmMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemCustmMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches by hand, so bind always
    // sees the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_system_custm_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemCustmMsgBinding bind(@NonNull View rootView) {
    int id;
    // ll_bar is checked before tvTitle, so if both are missing the exception names ll_bar. Each ID
    // is looked up exactly as it is spelled in R.id.
    missingId: {
      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSystemCustmMsgBinding((LinearLayout) rootView, llBar, tvTitle);
    }
    // Converts the missing numeric ID to its resource name, so the NullPointerException message
    // identifies the view, for example with a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
