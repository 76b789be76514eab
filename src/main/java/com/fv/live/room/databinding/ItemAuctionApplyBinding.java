/*
 * Binds the six views of the item_auction_apply layout under a ConstraintLayout root. They are two
 * TextView fields, btnAccept and btnReject, plus an avatar image and three labels. inflate builds
 * the tree, and bind resolves each id in field order. A binding is returned only if all six are
 * present; any absence ends in a NullPointerException naming the first missing id.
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
import com.hf.imageload.HFImageView;

public final class ItemAuctionApplyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_accept must be a TextView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final HFImageView ivAvatar;

  @NonNull
  public final TextView tvAuctionAmount;

  @NonNull
  public final TextView tvAuctionContent;

  @NonNull
  public final TextView tvUsername;

  public ItemAuctionApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnReject, @NonNull HFImageView ivAvatar,
      @NonNull TextView tvAuctionAmount, @NonNull TextView tvAuctionContent,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.tvAuctionAmount = tvAuctionAmount;
    this.tvAuctionContent = tvAuctionContent;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent afterwards so that bind
   * receives the item root rather than parent.
   */
  @NonNull
  public static ItemAuctionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auction_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // R.id.btn_accept and R.id.iv_avatar are app-wide constants that ItemAuctionInviteBinding
      // also uses. Each search here is limited to the views below rootView.
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      HFImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_auction_amount;
      TextView tvAuctionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionAmount == null) {
        break missingId;
      }

      id = R.id.tv_auction_content;
      TextView tvAuctionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionContent == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point, so no field of the returned binding is null.
      return new ItemAuctionApplyBinding((ConstraintLayout) rootView, btnAccept, btnReject, ivAvatar,
          tvAuctionAmount, tvAuctionContent, tvUsername);
    }
    // id holds the last constant assigned before the break. For example, it is
    // R.id.tv_auction_content when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
