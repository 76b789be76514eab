/*
 * Wraps the new_news_alart_view layout, whose root is a single TextView, so bind looks up no
 * children and has no missing-id path. root and newNewsLayout refer to the same TextView.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class NewNewsAlartViewBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView newNewsLayout;

  public NewNewsAlartViewBinding(@NonNull TextView root, @NonNull TextView newNewsLayout) {
    this.root = root;
    this.newNewsLayout = newNewsLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static NewNewsAlartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNewsAlartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_news_alart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNewsAlartViewBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no id lookup runs here that would fail first. A null
    // rootView gets a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView newNewsLayout = (TextView) rootView;

    return new NewNewsAlartViewBinding((TextView) rootView, newNewsLayout);
  }
}
