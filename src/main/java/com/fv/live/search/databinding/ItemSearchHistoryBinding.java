/*
 * Wraps the item_search_history layout, whose root is itself the only TextView, so both fields
 * hold the same view. Callers either inflate a new copy through the inflate overloads, which
 * finish in bind, or call bind on a view already inflated from that layout.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.search.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemSearchHistory;

  public ItemSearchHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView itemSearchHistory) {
    this.rootView = rootView;
    this.itemSearchHistory = itemSearchHistory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets it build layout params from the
    // parent and still return the layout root, so bind always receives that root; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and itemSearchHistory are the same object; a root that is not a TextView fails here
    // with a ClassCastException.
    TextView itemSearchHistory = (TextView) rootView;

    return new ItemSearchHistoryBinding((TextView) rootView, itemSearchHistory);
  }
}
