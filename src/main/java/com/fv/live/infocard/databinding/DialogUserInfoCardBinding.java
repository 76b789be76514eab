/*
 * Holds typed references to the 42 id-tagged child views of the dialog_user_info_card layout,
 * whose root is a LinearLayout. inflate builds the view tree and passes its root to bind. bind
 * looks up each child id in a fixed order and then does one of two things: it builds the binding
 * from all the views, or it throws, naming the first id it could not find. The fields are final,
 * so a binding never changes after construction, and a binding made by bind has every field
 * non-null. Callers show getRoot and fill in the card through the fields.
 */
package com.fv.live.infocard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.infocard.R;
import com.fv.live.infocard.widget.UserInfoCardFrameView;
import com.hf.baselib.widget.HorizontalRecyclerview;
import com.hf.baselib.widget.avatar.AvatarFrameView;
import com.hf.baselib.widget.flowlayout.TagFlowLayout;
import com.hf.imageload.HFImageView;

/**
 * Implementing ViewBinding lets generic code get any binding's top view through getRoot without
 * knowing this class.
 */
public final class DialogUserInfoCardBinding implements ViewBinding {
  /**
   * Unlike every other field, this is the layout's top-level view itself rather than a child, and
   * bind casts it to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ConstraintLayout clGiftWall;

  @NonNull
  public final ConstraintLayout clRelationship;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flAvatarContent;

  @NonNull
  public final FrameLayout flRelationshipCp;

  @NonNull
  public final TagFlowLayout flowBadges;

  @NonNull
  public final TextView hfInfoCardAt;

  @NonNull
  public final FrameLayout hfInfoCardFollow;

  @NonNull
  public final FrameLayout hfInfoCardGift;

  @NonNull
  public final TextView hfInfoCardMsg;

  @NonNull
  public final HFImageView hfUserInfoCardHeadAvatar;

  @NonNull
  public final ImageView hfUserInfoCardMore;

  @NonNull
  public final HFImageView hfUserInfoCardRank;

  @NonNull
  public final UserInfoCardFrameView infoCardFrameView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final HFImageView ivInfoCardBackground;

  @NonNull
  public final ImageView ivPanelGradient;

  @NonNull
  public final HFImageView ivRelationshipCp;

  @NonNull
  public final HFImageView ivTailLight;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llIdentity;

  @NonNull
  public final LinearLayout llName;

  /**
   * Typed as HorizontalRecyclerview while rvRelationship is an androidx RecyclerView, so the
   * layout element at rv_gift_wall must be that class or a subclass, or the lookup in bind fails
   * on its cast.
   */
  @NonNull
  public final HorizontalRecyclerview rvGiftWall;

  @NonNull
  public final RecyclerView rvRelationship;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFollowNo;

  @NonNull
  public final TextView tvFollowYes;

  @NonNull
  public final TextView tvGiftWallLevel;

  @NonNull
  public final TextView tvGiftWallLightCount;

  @NonNull
  public final TextView tvGiftWallTitle;

  @NonNull
  public final TextView tvRelationshipCp;

  @NonNull
  public final TextView tvRelationshipEmpty;

  @NonNull
  public final TextView tvRelationshipTitle;

  /**
   * Despite the tv prefix shared with the text fields around it, this is an ImageView, and code
   * that treats it as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvUserInfoCardCopy;

  @NonNull
  public final TextView tvUserInfoCardId;

  @NonNull
  public final TextView tvUserInfoCardName;

  @NonNull
  public final TextView tvUserInfoCardSect;

  @NonNull
  public final TextView tvUserInfoCardSectSeparator;

  @NonNull
  public final TextView tvUserInfoCardSign;

  /**
   * An ImageView, not a generic View, so the element at view_content must be an ImageView or
   * subclass.
   */
  @NonNull
  public final ImageView viewContent;

  /**
   * A LinearLayout container, separate from ivGender, which is an ImageView; both are bound, and
   * neither is reached through the other here.
   */
  @NonNull
  public final LinearLayout viewGender;

  /**
   * Stores the views as given and checks none of them. bind is the only caller shown, and it
   * passes only values it has already checked for null. Parameters follow the field order, so
   * adding a view means changing the field list, this signature and the call at the end of bind
   * together.
   */
  public DialogUserInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ConstraintLayout clGiftWall,
      @NonNull ConstraintLayout clRelationship, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flAvatarContent, @NonNull FrameLayout flRelationshipCp,
      @NonNull TagFlowLayout flowBadges, @NonNull TextView hfInfoCardAt,
      @NonNull FrameLayout hfInfoCardFollow, @NonNull FrameLayout hfInfoCardGift,
      @NonNull TextView hfInfoCardMsg, @NonNull HFImageView hfUserInfoCardHeadAvatar,
      @NonNull ImageView hfUserInfoCardMore, @NonNull HFImageView hfUserInfoCardRank,
      @NonNull UserInfoCardFrameView infoCardFrameView, @NonNull ImageView ivGender,
      @NonNull HFImageView ivInfoCardBackground, @NonNull ImageView ivPanelGradient,
      @NonNull HFImageView ivRelationshipCp, @NonNull HFImageView ivTailLight,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llIdentity,
      @NonNull LinearLayout llName, @NonNull HorizontalRecyclerview rvGiftWall,
      @NonNull RecyclerView rvRelationship, @NonNull TextView tvAge, @NonNull TextView tvFollowNo,
      @NonNull TextView tvFollowYes, @NonNull TextView tvGiftWallLevel,
      @NonNull TextView tvGiftWallLightCount, @NonNull TextView tvGiftWallTitle,
      @NonNull TextView tvRelationshipCp, @NonNull TextView tvRelationshipEmpty,
      @NonNull TextView tvRelationshipTitle, @NonNull ImageView tvUserInfoCardCopy,
      @NonNull TextView tvUserInfoCardId, @NonNull TextView tvUserInfoCardName,
      @NonNull TextView tvUserInfoCardSect, @NonNull TextView tvUserInfoCardSectSeparator,
      @NonNull TextView tvUserInfoCardSign, @NonNull ImageView viewContent,
      @NonNull LinearLayout viewGender) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.clGiftWall = clGiftWall;
    this.clRelationship = clRelationship;
    this.flAvatar = flAvatar;
    this.flAvatarContent = flAvatarContent;
    this.flRelationshipCp = flRelationshipCp;
    this.flowBadges = flowBadges;
    this.hfInfoCardAt = hfInfoCardAt;
    this.hfInfoCardFollow = hfInfoCardFollow;
    this.hfInfoCardGift = hfInfoCardGift;
    this.hfInfoCardMsg = hfInfoCardMsg;
    this.hfUserInfoCardHeadAvatar = hfUserInfoCardHeadAvatar;
    this.hfUserInfoCardMore = hfUserInfoCardMore;
    this.hfUserInfoCardRank = hfUserInfoCardRank;
    this.infoCardFrameView = infoCardFrameView;
    this.ivGender = ivGender;
    this.ivInfoCardBackground = ivInfoCardBackground;
    this.ivPanelGradient = ivPanelGradient;
    this.ivRelationshipCp = ivRelationshipCp;
    this.ivTailLight = ivTailLight;
    this.llActions = llActions;
    this.llIdentity = llIdentity;
    this.llName = llName;
    this.rvGiftWall = rvGiftWall;
    this.rvRelationship = rvRelationship;
    this.tvAge = tvAge;
    this.tvFollowNo = tvFollowNo;
    this.tvFollowYes = tvFollowYes;
    this.tvGiftWallLevel = tvGiftWallLevel;
    this.tvGiftWallLightCount = tvGiftWallLightCount;
    this.tvGiftWallTitle = tvGiftWallTitle;
    this.tvRelationshipCp = tvRelationshipCp;
    this.tvRelationshipEmpty = tvRelationshipEmpty;
    this.tvRelationshipTitle = tvRelationshipTitle;
    this.tvUserInfoCardCopy = tvUserInfoCardCopy;
    this.tvUserInfoCardId = tvUserInfoCardId;
    this.tvUserInfoCardName = tvUserInfoCardName;
    this.tvUserInfoCardSect = tvUserInfoCardSect;
    this.tvUserInfoCardSectSeparator = tvUserInfoCardSectSeparator;
    this.tvUserInfoCardSign = tvUserInfoCardSign;
    this.viewContent = viewContent;
    this.viewGender = viewGender;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the XML root element. Use the
   * three-argument form when the view's container is known.
   */
  @NonNull
  public static DialogUserInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogUserInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated layout root, which bind needs. Passing
    // parent still lets the inflater build LayoutParams for that root from the XML.
    View root = inflater.inflate(R.layout.dialog_user_info_card, parent, false);
    if (attachToParent) {
      // Attaches the root using the LayoutParams produced by the inflate call above, so the
      // layout_ attributes from the XML take effect in parent.
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes this throw, so neither inflate
    // overload returns a partial binding.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as its tree has every id below and the root
   * itself is a LinearLayout.
   */
  @NonNull
  public static DialogUserInfoCardBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Every lookup runs inside this labeled block. A break skips the return at its end and falls
    // through to the throw below, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names exactly the lookup
      // that just failed. Lookups run in this order, so with several views missing, only the first
      // one in this sequence is reported, and fixing it can reveal the next.
      id = R.id.avatar_frame_view;
      // findChildViewById casts its result to the declared type. A view found at this id but of
      // another class throws ClassCastException here rather than reaching the missing-view
      // message.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.cl_gift_wall;
      ConstraintLayout clGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (clGiftWall == null) {
        break missingId;
      }

      id = R.id.cl_relationship;
      ConstraintLayout clRelationship = ViewBindings.findChildViewById(rootView, id);
      if (clRelationship == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_avatar_content;
      FrameLayout flAvatarContent = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContent == null) {
        break missingId;
      }

      id = R.id.fl_relationship_cp;
      FrameLayout flRelationshipCp = ViewBindings.findChildViewById(rootView, id);
      if (flRelationshipCp == null) {
        break missingId;
      }

      id = R.id.flow_badges;
      TagFlowLayout flowBadges = ViewBindings.findChildViewById(rootView, id);
      if (flowBadges == null) {
        break missingId;
      }

      id = R.id.hf_info_card_at;
      TextView hfInfoCardAt = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardAt == null) {
        break missingId;
      }

      id = R.id.hf_info_card_follow;
      FrameLayout hfInfoCardFollow = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardFollow == null) {
        break missingId;
      }

      id = R.id.hf_info_card_gift;
      FrameLayout hfInfoCardGift = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardGift == null) {
        break missingId;
      }

      id = R.id.hf_info_card_msg;
      TextView hfInfoCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (hfInfoCardMsg == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_head_avatar;
      HFImageView hfUserInfoCardHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardHeadAvatar == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_more;
      ImageView hfUserInfoCardMore = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardMore == null) {
        break missingId;
      }

      id = R.id.hf_user_info_card_rank;
      HFImageView hfUserInfoCardRank = ViewBindings.findChildViewById(rootView, id);
      if (hfUserInfoCardRank == null) {
        break missingId;
      }

      // UserInfoCardFrameView comes from this module's widget package. The element at
      // info_card_frame_view must be that class for this assignment to succeed.
      id = R.id.info_card_frame_view;
      UserInfoCardFrameView infoCardFrameView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardFrameView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_info_card_background;
      HFImageView ivInfoCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_panel_gradient;
      ImageView ivPanelGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelGradient == null) {
        break missingId;
      }

      id = R.id.iv_relationship_cp;
      HFImageView ivRelationshipCp = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipCp == null) {
        break missingId;
      }

      id = R.id.iv_tail_light;
      HFImageView ivTailLight = ViewBindings.findChildViewById(rootView, id);
      if (ivTailLight == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_identity;
      LinearLayout llIdentity = ViewBindings.findChildViewById(rootView, id);
      if (llIdentity == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rv_gift_wall;
      HorizontalRecyclerview rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }

      id = R.id.rv_relationship;
      RecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_follow_no;
      TextView tvFollowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNo == null) {
        break missingId;
      }

      id = R.id.tv_follow_yes;
      TextView tvFollowYes = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowYes == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall_level;
      TextView tvGiftWallLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallLevel == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall_light_count;
      TextView tvGiftWallLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallLightCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall_title;
      TextView tvGiftWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWallTitle == null) {
        break missingId;
      }

      id = R.id.tv_relationship_cp;
      TextView tvRelationshipCp = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipCp == null) {
        break missingId;
      }

      id = R.id.tv_relationship_empty;
      TextView tvRelationshipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipEmpty == null) {
        break missingId;
      }

      id = R.id.tv_relationship_title;
      TextView tvRelationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipTitle == null) {
        break missingId;
      }

      // Looked up as an ImageView even though its name follows the TextView naming around it. The
      // cast here is what enforces the type.
      id = R.id.tv_user_info_card_copy;
      ImageView tvUserInfoCardCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardCopy == null) {
        break missingId;
      }

      id = R.id.tv_user_info_card_id;
      TextView tvUserInfoCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardId == null) {
        break missingId;
      }

      id = R.id.tv_user_info_card_name;
      TextView tvUserInfoCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_card_sect;
      TextView tvUserInfoCardSect = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardSect == null) {
        break missingId;
      }

      id = R.id.tv_user_info_card_sect_separator;
      TextView tvUserInfoCardSectSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardSectSeparator == null) {
        break missingId;
      }

      id = R.id.tv_user_info_card_sign;
      TextView tvUserInfoCardSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoCardSign == null) {
        break missingId;
      }

      // The last two lookups are container or image views, not text. The same null check applies
      // to them as to every other child.
      id = R.id.view_content;
      ImageView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_gender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // Reached only after all 42 lookups returned non-null. The cast of rootView throws
      // ClassCastException if the layout's root element is not a LinearLayout, and the argument
      // order must match the constructor's parameter order exactly.
      return new DialogUserInfoCardBinding((LinearLayout) rootView, avatarFrameView, clGiftWall,
          clRelationship, flAvatar, flAvatarContent, flRelationshipCp, flowBadges, hfInfoCardAt,
          hfInfoCardFollow, hfInfoCardGift, hfInfoCardMsg, hfUserInfoCardHeadAvatar,
          hfUserInfoCardMore, hfUserInfoCardRank, infoCardFrameView, ivGender, ivInfoCardBackground,
          ivPanelGradient, ivRelationshipCp, ivTailLight, llActions, llIdentity, llName, rvGiftWall,
          rvRelationship, tvAge, tvFollowNo, tvFollowYes, tvGiftWallLevel, tvGiftWallLightCount,
          tvGiftWallTitle, tvRelationshipCp, tvRelationshipEmpty, tvRelationshipTitle,
          tvUserInfoCardCopy, tvUserInfoCardId, tvUserInfoCardName, tvUserInfoCardSect,
          tvUserInfoCardSectSeparator, tvUserInfoCardSign, viewContent, viewGender);
    }
    // getResourceName returns the full package:type/entry name. For example, if tv_age were
    // absent, the message would end with id/tv_age, which points straight at the layout element to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the failure as an unchecked exception at bind time, so a layout missing a required
    // view fails immediately instead of later, where a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
