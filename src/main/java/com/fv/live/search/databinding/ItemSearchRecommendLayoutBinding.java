/*
 * Binds the item_search_recommend_layout layout, a ConstraintLayout root holding an anchor image,
 * a bottom background image and a name text view. inflate builds the view tree and passes its root
 * to bind, which finds the three children by id in a fixed order. The first child not found stops
 * the lookups and bind throws a NullPointerException carrying that child's resource name;
 * otherwise the new binding holds all four views.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.hf.imageload.HFImageView;

public final class ItemSearchRecommendLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView ivAnchor;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final TextView tvAnchorName;

  public ItemSearchRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView ivAnchor, @NonNull ImageView ivBottomBg,
      @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivBottomBg = ivBottomBg;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout root; when attachToParent is
    // true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_search_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, which is what the error path after this
    // block reports.
    missingId: {
      id = R.id.iv_anchor;
      // Children are looked up in the order iv_anchor, iv_bottom_bg, tv_anchor_name; only the
      // first missing one is reported even if several are absent.
      HFImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type fails with a
      // ClassCastException rather than a missing-view error.
      return new ItemSearchRecommendLayoutBinding((ConstraintLayout) rootView, ivAnchor, ivBottomBg,
          tvAnchorName);
    }
    // getResourceName turns the int id into its full resource name so the exception names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
