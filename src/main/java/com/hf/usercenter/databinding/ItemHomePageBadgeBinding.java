/*
 * Gives typed access to the views of the item_home_page_badge layout: a ConstraintLayout root, two
 * HFImageView children and a name TextView. The inflate overloads create the tree and pass it to
 * bind. bind requires all three children and builds the binding only if every lookup succeeds;
 * otherwise it throws with the missing id's name.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.imageload.HFImageView;
import com.hf.usercenter.R;

public final class ItemHomePageBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * itemHfHomePageBadge and itemHfHomePageBadgeBg are separate required views. bind checks the
   * badge first, then the background.
   */
  @NonNull
  public final HFImageView itemHfHomePageBadge;

  @NonNull
  public final HFImageView itemHfHomePageBadgeBg;

  @NonNull
  public final TextView itemTvHomePageBadgeName;

  public ItemHomePageBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView itemHfHomePageBadge, @NonNull HFImageView itemHfHomePageBadgeBg,
      @NonNull TextView itemTvHomePageBadgeName) {
    this.rootView = rootView;
    this.itemHfHomePageBadge = itemHfHomePageBadge;
    this.itemHfHomePageBadgeBg = itemHfHomePageBadgeBg;
    this.itemTvHomePageBadgeName = itemTvHomePageBadgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only by the addView call below. A
    // true attachToParent with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_page_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: badge, background, name. The first null one breaks out,
    // and id keeps its value for the message.
    missingId: {
      id = R.ViewIds.item_hf_home_page_badge;
      HFImageView itemHfHomePageBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemHfHomePageBadge == null) {
        break missingId;
      }

      id = R.ViewIds.item_hf_home_page_badge_bg;
      HFImageView itemHfHomePageBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHfHomePageBadgeBg == null) {
        break missingId;
      }

      id = R.ViewIds.item_tv_home_page_badge_name;
      TextView itemTvHomePageBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHomePageBadgeName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so calling bind on a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomePageBadgeBinding((ConstraintLayout) rootView, itemHfHomePageBadge,
          itemHfHomePageBadgeBg, itemTvHomePageBadgeName);
    }
    // getResourceName turns the int id back into its resource name, so the message reads as the
    // name used in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
