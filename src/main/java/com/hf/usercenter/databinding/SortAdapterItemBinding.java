/*
 * Holds the views of the sort_adapter_item layout: a LinearLayout root with three text views and
 * one plain view, all required. Both inflate overloads create the tree detached, optionally add it
 * to a parent, and pass it to bind. bind checks catalog, title, tv_code and view_line in that
 * order. The first missing ID ends the search and is reported in a NullPointerException; otherwise
 * a binding holding all four views is returned.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class SortAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final View viewLine;

  public SortAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView title, @NonNull TextView tvCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.title = title;
    this.tvCode = tvCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root comes back; when a parent is given, the root
    // still gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.sort_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catalog;
      TextView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so a view of any class under view_line is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new SortAdapterItemBinding((LinearLayout) rootView, catalog, title, tvCode, viewLine);
    }
    // Example: with catalog and title present but tv_code absent, id was last set to tv_code
    // before the break, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
