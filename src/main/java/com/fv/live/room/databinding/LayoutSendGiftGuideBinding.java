/*
 * Binds the send gift guide layout. inflate builds the tree from R.layout.layout_send_gift_guide,
 * and bind resolves nine required children. These include two ConstraintLayout Group objects,
 * groupStep1 and groupStep2, each of which sets the visibility of the views it references as a
 * unit. Callers reach every view through the final fields of one instance. bind either returns
 * that instance fully populated or throws, naming the first id it could not find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class LayoutSendGiftGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references in the layout, so it has to sit inside the ConstraintLayout root.
   */
  @NonNull
  public final Group groupStep1;

  @NonNull
  public final Group groupStep2;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivFingerDown;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideStep2;

  /**
   * Bound as a plain View, so any view class with the id view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  /**
   * Assigns the fields as passed, with no checks. The non-null contract is enforced only by bind.
   */
  public LayoutSendGiftGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStep1, @NonNull Group groupStep2, @NonNull HFImageView ivAvatar,
      @NonNull ImageView ivFinger, @NonNull ImageView ivFingerDown, @NonNull ImageView ivSendGift,
      @NonNull TextView tvGuide, @NonNull TextView tvGuideStep2, @NonNull View viewBg) {
    this.rootView = rootView;
    this.groupStep1 = groupStep1;
    this.groupStep2 = groupStep2;
    this.ivAvatar = ivAvatar;
    this.ivFinger = ivFinger;
    this.ivFingerDown = ivFingerDown;
    this.ivSendGift = ivSendGift;
    this.tvGuide = tvGuide;
    this.tvGuideStep2 = tvGuideStep2;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendGiftGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static LayoutSendGiftGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_gift_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after all nine lookups succeed. The first failure breaks out with id
   * set to that view's id. For example, a tree that has both groups and iv_avatar but is missing
   * iv_finger stops at the fourth lookup and reports iv_finger.
   */
  @NonNull
  public static LayoutSendGiftGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group_step_1;
      Group groupStep1 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep1 == null) {
        break missingId;
      }

      id = R.id.group_step_2;
      Group groupStep2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_finger_down;
      ImageView ivFingerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerDown == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_step2;
      TextView tvGuideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStep2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a tree whose root is another type
      // throws ClassCastException.
      return new LayoutSendGiftGuideBinding((ConstraintLayout) rootView, groupStep1, groupStep2,
          ivAvatar, ivFinger, ivFingerDown, ivSendGift, tvGuide, tvGuideStep2, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
