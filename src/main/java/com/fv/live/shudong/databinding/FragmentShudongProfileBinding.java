/*
 * Binds the fragment_shudong_profile layout, whose root is a ConstraintLayout, to fields for six
 * required views. These are a LinearLayout, an ImageView and a TextView under the empty ids, plus
 * a RecyclerView, a ProgressBar and a SwipeRefreshLayout. Both inflate methods end in bind. bind
 * checks each id in order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class FragmentShudongProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  /**
   * Found by id like the other views rather than taken as the root: the root is the
   * ConstraintLayout, so this SwipeRefreshLayout sits somewhere beneath it.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  public FragmentShudongProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull RecyclerView list, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout refresh) {
    this.root = rootView;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.list = list;
    this.loading = loading;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShudongProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShudongProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself, which bind and its
    // ConstraintLayout cast require. Attaching, when asked, happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shudong_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShudongProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id constants here use underscore names such as empty_image while the fields are
      // camelCase, so a field's name does not match the id it is looked up by.
      id = R.ViewIds.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.ViewIds.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.ViewIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new FragmentShudongProfileBinding((ConstraintLayout) rootView, empty, emptyImage,
          emptyText, list, loading, refresh);
    }
    // id holds the lookup that failed: if empty_image were absent, the message would carry its
    // full resource name, since empty is checked and found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
