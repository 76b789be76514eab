/*
 * Gives typed access to one inflated list item layout: a ConstraintLayout root and seven required
 * children in final fields. Both inflate overloads feed the new tree into bind. bind resolves each
 * child by id in a fixed order and builds the binding only when all seven exist. A missing child
 * makes bind throw a NullPointerException naming the first absent id. Bindings share nothing, and
 * each refers only to the tree it wraps.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.avatar.AvatarFrameView;
import com.hf.imageload.HFImageView;

public final class ItemRoomAudienceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so it is the caller's own view
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HFImageView avatar;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final HFImageView badge;

  @NonNull
  public final HFImageView nobleBadge;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * No argument is checked here. The rule that every field is non-null and belongs to one tree is
   * enforced only by bind.
   */
  public ItemRoomAudienceBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView avatar,
      @NonNull AvatarFrameView avatarFrame, @NonNull HFImageView badge,
      @NonNull HFImageView nobleBadge, @NonNull TextView tvContribution, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.badge = badge;
    this.nobleBadge = nobleBadge;
    this.tvContribution = tvContribution;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A supplied parent only provides layout params, and attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.item_room_audience, parent, false);
    // A null parent combined with attachToParent set to true fails at addView, so callers must
    // supply a container whenever they request attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAudienceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out to the throw, with id still set to the failing lookup. The
    // order fixes the report: with both badge and tv_num missing, only badge is named, because it
    // is checked third and tv_num seventh.
    missingId: {
      id = R.id.avatar;
      // Children are searched below rootView. A root that itself carried one of these ids would
      // not count.
      HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge;
      HFImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.noble_badge;
      HFImageView nobleBadge = ViewBindings.findChildViewById(rootView, id);
      if (nobleBadge == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast after all seven lookups succeed. A root of another type surfaces here as
      // ClassCastException instead of the NullPointerException below.
      return new ItemRoomAudienceBinding((ConstraintLayout) rootView, avatar, avatarFrame, badge,
          nobleBadge, tvContribution, tvName, tvNum);
    }
    // getResourceName maps the int id to its package:id/entry name, which the message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
