/*
 * Gives typed access to the popup_follow_filter layout: a ConstraintLayout root holding one
 * RecyclerView. inflate builds the layout and can add it to a parent. bind checks that the list is
 * present before it returns the holder.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;

public final class PopupFollowFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFollowFilter;

  public PopupFollowFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollowFilter) {
    this.rootView = rootView;
    this.rvFollowFilter = rvFollowFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFollowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFollowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent while the add stays manual; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_follow_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFollowFilterBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out with id still set, and the code after the block reports it by
    // name.
    missingId: {
      id = R.id.rv_follow_filter;
      RecyclerView rvFollowFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupFollowFilterBinding((ConstraintLayout) rootView, rvFollowFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
