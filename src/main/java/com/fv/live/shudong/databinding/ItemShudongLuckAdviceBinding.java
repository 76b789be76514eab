/*
 * Binds the item_shudong_luck_advice layout, exposing an icon and two text views from its
 * ConstraintLayout root. The inflate overloads differ only in whether a parent supplies
 * LayoutParams and whether the root is added to it; both finish in bind. bind resolves the three
 * children in a fixed order and returns a binding only when all are present, otherwise it throws
 * with the absent id's resource name.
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

public final class ItemShudongLuckAdviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final HFImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Takes the views unchecked; description and title are both TextView, so passing them in swapped
   * order compiles but binds them to the wrong fields.
   */
  public ItemShudongLuckAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull HFImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongLuckAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongLuckAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent is used only for LayoutParams and adding the view is
    // the next step's job.
    View root = inflater.inflate(R.layout.item_shudong_luck_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongLuckAdviceBinding bind(@NonNull View rootView) {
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

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemShudongLuckAdviceBinding((ConstraintLayout) rootView, description, icon,
          title);
    }
    // If description is found but icon is not, id still holds R.ViewIds.icon, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
