/*
 * Gives typed access to phone_fragment_radio_applying_layout. Its root is a LinearLayout holding a
 * recycler view, an empty-state container with its text, and a bottom area with a head image, a
 * name and a time view. inflate always ends in bind, and bind can also be called directly on a
 * root that is already inflated. bind finds seven children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. rankingRl is not a child but the root
 * itself, so it is the same object as rootView.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class PhoneFragmentRadioApplyingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rankingRl.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final HFImageView ivHead;

  /**
   * bind fills this by casting the root rather than searching for a child, so code that changes
   * this view changes the whole layout.
   */
  @NonNull
  public final LinearLayout rankingRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewEmpty;

  @NonNull
  public final TextView recyclerViewEmptyText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public PhoneFragmentRadioApplyingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull HFImageView ivHead,
      @NonNull LinearLayout rankingRl, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewEmpty, @NonNull TextView recyclerViewEmptyText,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivHead = ivHead;
    this.rankingRl = rankingRl;
    this.recyclerView = recyclerView;
    this.recyclerViewEmpty = recyclerViewEmpty;
    this.recyclerViewEmptyText = recyclerViewEmptyText;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFragmentRadioApplyingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFragmentRadioApplyingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.phone_fragment_radio_applying_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFragmentRadioApplyingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks from this labeled block to the throw, carrying the failed ID in id.
    // If, for example, recycler_view and tv_time are both absent, the message names recycler_view,
    // because it is checked first.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HFImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup here, so id keeps the iv_head value until the next assignment; no break can
      // happen in between. A root that is not a LinearLayout throws ClassCastException at this
      // cast.
      LinearLayout rankingRl = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty;
      LinearLayout recyclerViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty_text;
      TextView recyclerViewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root is cast once more for the
      // root field.
      return new PhoneFragmentRadioApplyingLayoutBinding((LinearLayout) rootView, bottomView, ivHead,
          rankingRl, recyclerView, recyclerViewEmpty, recyclerViewEmptyText, tvName, tvTime);
    }
    // Turns the failed numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
