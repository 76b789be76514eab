/*
 * Binds the item_shudong_mbti_trait layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes an arrow image, a header frame and two text views. The inflate
 * overloads produce the view tree and pass it to bind. bind finds the four children in the order
 * arrow, header, summary and title, and builds the binding only when all of them are present. If
 * any is absent, bind throws with that child's id name, so callers never hold a binding with a
 * null field.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ItemShudongMbtiTraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Views are stored unchecked; summary and title are both TextView, so swapping them compiles but
   * binds the wrong widgets.
   */
  public ItemShudongMbtiTraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull FrameLayout header, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.header = header;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongMbtiTraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongMbtiTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; the root is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shudong_mbti_trait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongMbtiTraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here after all four lookups pass.
      return new ItemShudongMbtiTraitBinding((LinearLayout) rootView, arrow, header, summary,
          title);
    }
    // For example, if arrow is found but header is not, id equals R.ViewIds.header here, and
    // getResourceName turns it into the string placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
