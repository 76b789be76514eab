/*
 * Binds the fragment_gift_tab_item layout to a holder of its LinearLayout root and two required
 * RecyclerViews. inflate creates the tree and passes it to bind, which finds both lists by id. It
 * returns the holder only if both exist and throws otherwise.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;

/**
 * <p>Generated from the {@code com.fv.live.gift:fragment_gift_tab_item.xml} layout file. This
 * class contains direct references to all views that have an ID. We also provide a
 * {@code getRoot()} method, which directly returns your {@code LinearLayout}.
 */
@SuppressWarnings({"unused", "UnusedVariable"})
public final class FragmentGiftTabItemBinding implements ViewBinding {
  // Root of the tree; bind casts it to LinearLayout.
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGiftFoldItem;

  @NonNull
  public final RecyclerView rvGiftTabItem;

  // Takes the views as given; any validation happens in bind.
  public FragmentGiftTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGiftFoldItem, @NonNull RecyclerView rvGiftTabItem) {
    this.rootView = rootView;
    this.rvGiftFoldItem = rvGiftFoldItem;
    this.rvGiftTabItem = rvGiftTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_gift_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTabItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below. rv_gift_fold_item is checked
    // first, so it is the one named if both lists are missing.
    missingId: {
      id = R.id.rv_gift_fold_item;
      RecyclerView rvGiftFoldItem = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftFoldItem == null) {
        break missingId;
      }

      id = R.id.rv_gift_tab_item;
      RecyclerView rvGiftTabItem = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftTabItem == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentGiftTabItemBinding((LinearLayout) rootView, rvGiftFoldItem, rvGiftTabItem);
    }
    // Maps the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
