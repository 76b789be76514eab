/*
 * Binds the item_home_room_base_info layout: a ConstraintLayout root holding a MyCusBanner, an
 * arrow ImageView, a ConstraintLayout Group and a RecyclerView. bind resolves these in the order
 * banner, marquee_arrow, marquee_group, marquee_rv, and throws a NullPointerException naming the
 * first one it cannot find. Both inflate overloads finish in bind, so a binding they return has
 * all four views set.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.MyCusBanner;

public final class ItemHomeRoomBaseInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCusBanner banner;

  @NonNull
  public final ImageView marqueeArrow;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so toggling it shows or hides several marquee views at once.
   */
  @NonNull
  public final Group marqueeGroup;

  @NonNull
  public final RecyclerView marqueeRv;

  public ItemHomeRoomBaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCusBanner banner, @NonNull ImageView marqueeArrow, @NonNull Group marqueeGroup,
      @NonNull RecyclerView marqueeRv) {
    this.rootView = rootView;
    this.banner = banner;
    this.marqueeArrow = marqueeArrow;
    this.marqueeGroup = marqueeGroup;
    this.marqueeRv = marqueeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoomBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_room_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoomBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; if marquee_rv alone is missing, the first three succeed, id ends
    // as R.id.marquee_rv, and the message names it.
    missingId: {
      id = R.id.banner;
      MyCusBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.marquee_arrow;
      ImageView marqueeArrow = ViewBindings.findChildViewById(rootView, id);
      if (marqueeArrow == null) {
        break missingId;
      }

      id = R.id.marquee_group;
      // The Group is looked up like any other child, so a layout that drops it fails here even
      // when the views it references are present.
      Group marqueeGroup = ViewBindings.findChildViewById(rootView, id);
      if (marqueeGroup == null) {
        break missingId;
      }

      id = R.id.marquee_rv;
      RecyclerView marqueeRv = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeRoomBaseInfoBinding((ConstraintLayout) rootView, banner, marqueeArrow,
          marqueeGroup, marqueeRv);
    }
    // Reached only by a break; getResourceName turns id into a package:type/entry name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
