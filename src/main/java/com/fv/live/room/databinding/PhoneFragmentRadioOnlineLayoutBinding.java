/*
 * Gives typed access to phone_fragment_radio_online_layout: a RelativeLayout root holding a
 * recycler view and an empty-state container with its text. inflate inflates the resource,
 * attaches it only when asked, and passes it to bind. bind finds three children by ID and throws a
 * NullPointerException naming the first one missing. rankingRl is the root itself, not a child.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class PhoneFragmentRadioOnlineLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in rankingRl.
   */
  public final RelativeLayout rootView;

  /**
   * Filled by casting the root, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rankingRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewEmpty;

  @NonNull
  public final TextView recyclerViewEmptyText;

  public PhoneFragmentRadioOnlineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rankingRl, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewEmpty, @NonNull TextView recyclerViewEmptyText) {
    this.rootView = rootView;
    this.rankingRl = rankingRl;
    this.recyclerView = recyclerView;
    this.recyclerViewEmpty = recyclerViewEmpty;
    this.recyclerViewEmptyText = recyclerViewEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFragmentRadioOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFragmentRadioOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is not yet attached.
    View root = inflater.inflate(R.layout.phone_fragment_radio_online_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFragmentRadioOnlineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below, with id holding the ID that failed.
    missingId: {
      // This cast runs before any child is checked, so a root that is not a RelativeLayout throws
      // ClassCastException first. No break comes before id is first assigned, so the throw always
      // reads an assigned id.
      RelativeLayout rankingRl = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty;
      LinearLayout recyclerViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty_text;
      TextView recyclerViewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmptyText == null) {
        break missingId;
      }

      return new PhoneFragmentRadioOnlineLayoutBinding((RelativeLayout) rootView, rankingRl,
          recyclerView, recyclerViewEmpty, recyclerViewEmptyText);
    }
    // Builds the message from the full resource name of the missing ID, such as
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
