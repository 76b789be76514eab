/*
 * Binds the home room list item layout, whose root is a CardView, to typed final fields for
 * fourteen child views looked up by id, plus cardView, which is the root itself. Callers either
 * use one of the two inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws, naming the first absent id. Each field is set once
 * in the constructor, so a binding stays tied to the view tree it was made from.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemHomeRoomListBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind passes the root view for both this field
   * and cardView, so the two name one object.
   */
  public final CardView rootView;

  /**
   * Not looked up by id. bind casts the root view itself to CardView, so this and rootView refer
   * to the same view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout homeGameLabel;

  @NonNull
  public final HFImageView ivGameLabelIcon;

  @NonNull
  public final HFImageView ivLabelPos1;

  @NonNull
  public final HFImageView ivOnline;

  @NonNull
  public final com.hf.imageload.HFImageView ivUser1;

  @NonNull
  public final com.hf.imageload.HFImageView ivUser2;

  @NonNull
  public final com.hf.imageload.HFImageView ivUser3;

  @NonNull
  public final HFImageView ivWholeWheatRankBorder;

  @NonNull
  public final ConstraintLayout onlineInfo;

  @NonNull
  public final HFImageView poster;

  @NonNull
  public final CardView posterCard;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvGameLabelTitle;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures each argument was
   * found under the root, so a caller using this constructor directly takes on that duty.
   */
  public ItemHomeRoomListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout homeGameLabel, @NonNull HFImageView ivGameLabelIcon,
      @NonNull HFImageView ivLabelPos1, @NonNull HFImageView ivOnline,
      @NonNull com.hf.imageload.HFImageView ivUser1, @NonNull com.hf.imageload.HFImageView ivUser2,
      @NonNull com.hf.imageload.HFImageView ivUser3, @NonNull HFImageView ivWholeWheatRankBorder,
      @NonNull ConstraintLayout onlineInfo, @NonNull HFImageView poster,
      @NonNull CardView posterCard, @NonNull TextView tvAlias, @NonNull TextView tvGameLabelTitle,
      @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeGameLabel = homeGameLabel;
    this.ivGameLabelIcon = ivGameLabelIcon;
    this.ivLabelPos1 = ivLabelPos1;
    this.ivOnline = ivOnline;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.ivWholeWheatRankBorder = ivWholeWheatRankBorder;
    this.onlineInfo = onlineInfo;
    this.poster = poster;
    this.posterCard = posterCard;
    this.tvAlias = tvAlias;
    this.tvGameLabelTitle = tvGameLabelTitle;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemHomeRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemHomeRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new root rather than parent, which bind
    // needs for its cast. Passing parent still lets the root's layout params be generated for that
    // parent.
    View root = inflater.inflate(R.layout.item_home_room_list, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from item_home_room_list. The root must be a CardView, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static ItemHomeRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Casting the root first means a wrong root type fails before any child lookup is made.
      CardView cardView = (CardView) rootView;

      // id is reassigned before each lookup, so on a break it still holds the id that was not
      // found. For example, if the poster lookup returns null, id is R.id.poster and the message
      // names that view, even if later views are also absent.
      id = R.id.home_game_label;
      LinearLayout homeGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeGameLabel == null) {
        break missingId;
      }

      id = R.id.iv_game_label_icon;
      HFImageView ivGameLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLabelIcon == null) {
        break missingId;
      }

      id = R.id.iv_label_pos1;
      HFImageView ivLabelPos1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelPos1 == null) {
        break missingId;
      }

      id = R.id.iv_online;
      HFImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_user1;
      com.hf.imageload.HFImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user2;
      com.hf.imageload.HFImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user3;
      com.hf.imageload.HFImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.iv_whole_wheat_rank_border;
      HFImageView ivWholeWheatRankBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivWholeWheatRankBorder == null) {
        break missingId;
      }

      id = R.id.online_info;
      ConstraintLayout onlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (onlineInfo == null) {
        break missingId;
      }

      id = R.id.poster;
      HFImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster_card;
      CardView posterCard = ViewBindings.findChildViewById(rootView, id);
      if (posterCard == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_game_label_title;
      TextView tvGameLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return a view. The root is passed twice, once as
      // rootView and once as cardView.
      return new ItemHomeRoomListBinding((CardView) rootView, cardView, homeGameLabel,
          ivGameLabelIcon, ivLabelPos1, ivOnline, ivUser1, ivUser2, ivUser3, ivWholeWheatRankBorder,
          onlineInfo, poster, posterCard, tvAlias, tvGameLabelTitle, tvOnlineCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message can be
    // read. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
