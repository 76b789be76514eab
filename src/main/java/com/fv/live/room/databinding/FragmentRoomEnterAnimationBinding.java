/*
 * Binds the views of the fragment_room_enter_animation layout to typed final fields, so callers
 * reach nine child views and the root without looking them up. Either inflate overload ends in
 * bind, and bind can also be given a root that was inflated elsewhere. bind checks each required
 * id in a fixed order and stops at the first one that is absent, throwing an exception that
 * carries its resource name. The root ConstraintLayout is stored twice, as rootView and as
 * clSpecialEnter.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;
import com.hf.svga_player.SVGAImageView;

public final class FragmentRoomEnterAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clEnter;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields, so a change
   * made through either one shows through the other.
   */
  @NonNull
  public final ConstraintLayout clSpecialEnter;

  @NonNull
  public final FrameLayout flEnterContent;

  @NonNull
  public final FrameLayout flNobleEnter;

  @NonNull
  public final HFImageView ivEnterRank;

  @NonNull
  public final ImageView ivNobleEnterBadge;

  @NonNull
  public final Space space;

  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView tvEnterContent;

  @NonNull
  public final TextView tvNobleEnterContent;

  /**
   * Stores the views without checking them; bind is the path that ensures every argument was found
   * under the same root.
   */
  public FragmentRoomEnterAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clEnter, @NonNull ConstraintLayout clSpecialEnter,
      @NonNull FrameLayout flEnterContent, @NonNull FrameLayout flNobleEnter,
      @NonNull HFImageView ivEnterRank, @NonNull ImageView ivNobleEnterBadge, @NonNull Space space,
      @NonNull SVGAImageView svgaPlayer, @NonNull TextView tvEnterContent,
      @NonNull TextView tvNobleEnterContent) {
    this.rootView = rootView;
    this.clEnter = clEnter;
    this.clSpecialEnter = clSpecialEnter;
    this.flEnterContent = flEnterContent;
    this.flNobleEnter = flNobleEnter;
    this.ivEnterRank = ivEnterRank;
    this.ivNobleEnterBadge = ivNobleEnterBadge;
    this.space = space;
    this.svgaPlayer = svgaPlayer;
    this.tvEnterContent = tvEnterContent;
    this.tvNobleEnterContent = tvNobleEnterContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEnterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEnterAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent, which bind needs; parent still supplies the root's layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(com.fv.live.room.R.layout.fragment_room_enter_animation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEnterAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after any break, id names the view that was
    // missing.
    missingId: {
      id = R.id.cl_enter;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // its result is cast to the local's type, so a view of another class with that id throws
      // ClassCastException instead.
      LinearLayout clEnter = ViewBindings.findChildViewById(rootView, id);
      if (clEnter == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because the search starts below rootView and would not
      // match the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout clSpecialEnter = (ConstraintLayout) rootView;

      id = R.id.fl_enter_content;
      FrameLayout flEnterContent = ViewBindings.findChildViewById(rootView, id);
      if (flEnterContent == null) {
        break missingId;
      }

      id = R.id.fl_noble_enter;
      FrameLayout flNobleEnter = ViewBindings.findChildViewById(rootView, id);
      if (flNobleEnter == null) {
        break missingId;
      }

      id = R.id.iv_enter_rank;
      HFImageView ivEnterRank = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterRank == null) {
        break missingId;
      }

      id = R.id.iv_noble_enter_badge;
      ImageView ivNobleEnterBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleEnterBadge == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.svgaPlayer;
      SVGAImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
        break missingId;
      }

      id = R.id.tv_enter_content;
      TextView tvEnterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterContent == null) {
        break missingId;
      }

      id = R.id.tv_noble_enter_content;
      TextView tvNobleEnterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleEnterContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new FragmentRoomEnterAnimationBinding((ConstraintLayout) rootView, clEnter,
          clSpecialEnter, flEnterContent, flNobleEnter, ivEnterRank, ivNobleEnterBadge, space,
          svgaPlayer, tvEnterContent, tvNobleEnterContent);
    }
    // Example: if fl_noble_enter is absent, the cl_enter and fl_enter_content lookups pass, id was
    // last set to R.id.fl_noble_enter, and the message ends with that entry in
    // package:id/fl_noble_enter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
