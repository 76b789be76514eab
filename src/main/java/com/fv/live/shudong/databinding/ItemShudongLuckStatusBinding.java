/*
 * Binds the item_shudong_luck_status layout, exposing an icon, a title, a description and a
 * LinearLayout of stars from its ConstraintLayout root. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the four children in order, description, icon, stars
 * and then title, and constructs the binding only after all succeed. A missing child ends bind
 * with an exception that names its id, so a returned binding has no null fields.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.hf.imageload.HFImageView;

public final class ItemShudongLuckStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final HFImageView icon;

  /**
   * Typed as LinearLayout, so whatever the layout places under the stars id must be a LinearLayout
   * or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout stars;

  @NonNull
  public final TextView title;

  /**
   * The constructor checks nothing; description and title share the TextView type, so their order
   * must match the parameter list.
   */
  public ItemShudongLuckStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull HFImageView icon, @NonNull LinearLayout stars,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.stars = stars;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongLuckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its layout_ attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongLuckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation only borrows the parent's LayoutParams; adding the
    // view happens in the next step.
    View root = inflater.inflate(R.layout.item_shudong_luck_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongLuckStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      HFImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though all four children were found.
      return new ItemShudongLuckStatusBinding((ConstraintLayout) rootView, description, icon, stars,
          title);
    }
    // If description, icon and stars resolve but title does not, id still holds R.ViewIds.title,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
