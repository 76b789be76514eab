/*
 * Binds one day-list item layout, exposing its LinearLayout root twice, as rootView and as llRoot,
 * plus one text view. inflate builds the tree from the layout resource and hands its root to bind.
 * bind needs only one id lookup, because llRoot is the root itself.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;

public final class ItemDayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so it can never be missing and has no lookup in
   * bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDay;

  public ItemDayListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root that bind casts; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Taken directly from the passed root; a root that is not a LinearLayout fails here with a
      // ClassCastException before any lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      // tvDay is the only view searched, so it is the only id the error message can name.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemDayListBinding((LinearLayout) rootView, llRoot, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
