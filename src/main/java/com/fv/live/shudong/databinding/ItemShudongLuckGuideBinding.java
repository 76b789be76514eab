/*
 * Binds the item_shudong_luck_guide layout, giving typed access to an icon and two text views,
 * title and value, under a ConstraintLayout root. Inflation goes through either overload and
 * always ends in bind, which finds the children in a fixed order and returns a fully populated
 * binding only when none is missing. An absent child causes an exception naming its id, so callers
 * never receive a partly bound instance from bind.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.hf.imageload.HFImageView;

public final class ItemShudongLuckGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * No validation happens here; a binding made this way can hold whatever views the caller passes,
   * including title and value in swapped order, since both are TextView.
   */
  public ItemShudongLuckGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull HFImageView icon, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongLuckGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout_ attributes on the root are not applied as LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongLuckGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot is false; attaching follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shudong_luck_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongLuckGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.icon;
      // A view with the icon id but not of class HFImageView throws ClassCastException on this
      // assignment rather than being reported as missing.
      HFImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemShudongLuckGuideBinding((ConstraintLayout) rootView, icon, title, value);
    }
    // For example, with icon and title present but value absent, id equals R.ViewIds.value when
    // control reaches this point, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
