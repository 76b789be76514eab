/*
 * Gives typed access to the views of the layout_action_like_share_avatar layout, so callers don't
 * have to look them up by id themselves. Either inflate overload creates the view tree and passes
 * its root to bind. bind finds seventeen views below that root in a fixed order and hands them,
 * with the root, to the constructor. The binding holds only these final references, all set once
 * at construction. If any of the seventeen is absent, no binding is built and bind throws, naming
 * the first id it could not find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.ImageFollowCom;
import com.hf.baselib.widget.AnimationImageView;
import com.hf.imageload.HFImageView;

public final class LayoutActionLikeShareAvatarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final HFImageView imageLive;

  @NonNull
  public final HFImageView imageViewAvatar;

  /**
   * Bound to a different id than imageViewAvatar, so it is a separate view of a different class,
   * not a second reference to the same avatar view.
   */
  @NonNull
  public final AnimationImageView imageViewAvatars;

  @NonNull
  public final ImageView imageViewComments;

  @NonNull
  public final ImageFollowCom imageViewFollow;

  @NonNull
  public final ImageView imageViewLikes;

  @NonNull
  public final ImageView imageViewShares;

  @NonNull
  public final LinearLayout layoutComments;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final LinearLayout layoutShares;

  @NonNull
  public final ConstraintLayout rlInmain;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final TextView textViewComments;

  @NonNull
  public final TextView textViewLikes;

  @NonNull
  public final TextView textViewShares;

  @NonNull
  public final TextView tvStyle;

  /**
   * Only stores the references and checks nothing. bind is the path that ensures every argument
   * was actually found under the given root.
   */
  public LayoutActionLikeShareAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull HFImageView imageLive,
      @NonNull HFImageView imageViewAvatar, @NonNull AnimationImageView imageViewAvatars,
      @NonNull ImageView imageViewComments, @NonNull ImageFollowCom imageViewFollow,
      @NonNull ImageView imageViewLikes, @NonNull ImageView imageViewShares,
      @NonNull LinearLayout layoutComments, @NonNull LinearLayout layoutLikes,
      @NonNull LinearLayout layoutShares, @NonNull ConstraintLayout rlInmain,
      @NonNull ConstraintLayout rlMain, @NonNull TextView textViewComments,
      @NonNull TextView textViewLikes, @NonNull TextView textViewShares, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.imageLive = imageLive;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatars = imageViewAvatars;
    this.imageViewComments = imageViewComments;
    this.imageViewFollow = imageViewFollow;
    this.imageViewLikes = imageViewLikes;
    this.imageViewShares = imageViewShares;
    this.layoutComments = layoutComments;
    this.layoutLikes = layoutLikes;
    this.layoutShares = layoutShares;
    this.rlInmain = rlInmain;
    this.rlMain = rlMain;
    this.textViewComments = textViewComments;
    this.textViewLikes = textViewLikes;
    this.textViewShares = textViewShares;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutActionLikeShareAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from its layout_
    // attributes; whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionLikeShareAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. attachToRoot
    // is false so that inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_action_like_share_avatar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionLikeShareAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both cl_action and tv_style are
      // absent, only cl_action is named, because the block is left at the first null.
      id = R.id.cl_action;
      // findChildViewById searches the views below rootView. Its generic result takes the
      // variable's type, so a view with this id but a different class fails here with
      // ClassCastException rather than returning null.
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.image_live;
      HFImageView imageLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      HFImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewAvatars;
      AnimationImageView imageViewAvatars = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatars == null) {
        break missingId;
      }

      id = R.id.imageViewComments;
      ImageView imageViewComments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewComments == null) {
        break missingId;
      }

      id = R.id.imageViewFollow;
      ImageFollowCom imageViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFollow == null) {
        break missingId;
      }

      id = R.id.imageViewLikes;
      ImageView imageViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLikes == null) {
        break missingId;
      }

      id = R.id.imageViewShares;
      ImageView imageViewShares = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShares == null) {
        break missingId;
      }

      id = R.id.layoutComments;
      LinearLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      id = R.id.layoutLikes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutShares;
      LinearLayout layoutShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutShares == null) {
        break missingId;
      }

      id = R.id.rl_inmain;
      ConstraintLayout rlInmain = ViewBindings.findChildViewById(rootView, id);
      if (rlInmain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.textViewComments;
      TextView textViewComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewComments == null) {
        break missingId;
      }

      id = R.id.textViewLikes;
      TextView textViewLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLikes == null) {
        break missingId;
      }

      id = R.id.textViewShares;
      TextView textViewShares = ViewBindings.findChildViewById(rootView, id);
      if (textViewShares == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new LayoutActionLikeShareAvatarBinding((ConstraintLayout) rootView, clAction,
          imageLive, imageViewAvatar, imageViewAvatars, imageViewComments, imageViewFollow,
          imageViewLikes, imageViewShares, layoutComments, layoutLikes, layoutShares, rlInmain,
          rlMain, textViewComments, textViewLikes, textViewShares, tvStyle);
    }
    // id still holds the id whose lookup failed. For example, if cl_action was found but
    // image_live was not, id is R.id.image_live, and getResourceName turns it into a name of the
    // form package:id/image_live for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to catch a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
