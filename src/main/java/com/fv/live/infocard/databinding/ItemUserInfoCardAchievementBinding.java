/*
 * Binds the item_user_info_card_achievement layout: a FrameLayout root with one HFImageView badge
 * child, exposed as itemHfUserInfoCardBadge. inflate creates the tree and defers to bind, which
 * performs the only lookup and either returns the binding or throws.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.hf.imageload.HFImageView;

public final class ItemUserInfoCardAchievementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView itemHfUserInfoCardBadge;

  public ItemUserInfoCardAchievementBinding(@NonNull FrameLayout rootView,
      @NonNull HFImageView itemHfUserInfoCardBadge) {
    this.rootView = rootView;
    this.itemHfUserInfoCardBadge = itemHfUserInfoCardBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoCardAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoCardAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a FrameLayout, because bind casts it without a check; any other
    // root type fails with a ClassCastException there.
    View root = inflater.inflate(R.layout.item_user_info_card_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoCardAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_hf_user_info_card_badge;
      HFImageView itemHfUserInfoCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemHfUserInfoCardBadge == null) {
        break missingId;
      }

      return new ItemUserInfoCardAchievementBinding((FrameLayout) rootView,
          itemHfUserInfoCardBadge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/item_hf_user_info_card_badge rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
