/*
 * Holds typed references to the views of the room control layout, so callers do not need repeated
 * findViewById calls. An instance comes from either inflate overload, which inflates
 * R.layout.fragment_room_control and passes the result to bind, or from bind called directly on an
 * already inflated view. bind looks up every required child by ID in a fixed order and passes them
 * all to the constructor, which only stores them in final fields. The first ID that is not found
 * ends the lookup and raises a NullPointerException naming that resource. The gift layer is
 * wrapped in its own LayoutGiftLayerBinding, and five members are ViewStubs that stay unexpanded
 * until a caller inflates them.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fv.live.connectseat.widget.RoomSeatExtraFrameLayout;
import com.fv.live.connectseat.widget.RoomSeatSelectFrameLayout;
import com.fv.live.pk.control.PkLayoutControl;
import com.fv.live.pk.widget.RoomSeatPkFrameLayout;
import com.fv.live.room.R;
import com.fv.live.room.widget.AudienceRoomBottomView;
import com.fv.live.room.widget.AudienceRoomTitleView;
import com.fv.live.room.widget.ClearScreenLayout;
import com.fv.live.room.widget.RoomClearScreenView;
import com.fv.live.room.widget.TouchRelativeLayout;

public final class FragmentRoomControlBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it receives to
   * FrameLayout and stores that same object here.
   */
  public final FrameLayout root;

  @NonNull
  public final FrameLayout activeWebViewContainer;

  @NonNull
  public final LottieAnimationView attentionLottieView;

  @NonNull
  public final View bottomMenuPlaceholderView;

  @NonNull
  public final RoomSeatSelectFrameLayout connectSeatSelectBg;

  /**
   * ViewStub placeholder. After ViewStub.inflate() the stub leaves the hierarchy and is replaced
   * by its layout, so this field keeps pointing at the detached stub, and the inflated view must
   * be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub fcTipParent;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final RoomSeatPkFrameLayout flSeatExtraPkView;

  @NonNull
  public final RoomSeatExtraFrameLayout flSeatExtraView;

  /**
   * ViewStub, handled like fcTipParent: the field keeps the stub, not whatever it expands into.
   */
  @NonNull
  public final ViewStub flSpecialView;

  /**
   * ViewStub, handled like fcTipParent; expanding it a second time fails because the stub is no
   * longer in a parent.
   */
  @NonNull
  public final ViewStub fragmentEffects;

  /**
   * ViewStub, handled like fcTipParent.
   */
  @NonNull
  public final ViewStub fragmentFly;

  @NonNull
  public final ImageView ivChangeScreenType;

  @NonNull
  public final LinearLayout layoutBottomBanner;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout llBottomWrapper;

  @NonNull
  public final PkLayoutControl pkLayout;

  /**
   * ViewStub, handled like fcTipParent.
   */
  @NonNull
  public final ViewStub recommendAnchorView;

  @NonNull
  public final AudienceRoomBottomView roomBottom;

  @NonNull
  public final RoomClearScreenView roomClearView;

  /**
   * Nested binding for the gift layer rather than a plain view; the view found under
   * R.id.room_gift_layer is passed to LayoutGiftLayerBinding.bind, and its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutGiftLayerBinding roomGiftLayer;

  @NonNull
  public final RelativeLayout roomRootRl;

  @NonNull
  public final AudienceRoomTitleView roomTitleView;

  @NonNull
  public final FrameLayout roomViewLayout;

  @NonNull
  public final ClearScreenLayout rootClearLayout;

  @NonNull
  public final TouchRelativeLayout touchLayout;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View viewPkBaseLine;

  @NonNull
  public static FragmentRoomControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must supply
    // them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_room_control, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a failure in bind happens after the root may
    // already have been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Stores references only, with no null checks or lookups; bind is the path that verifies each
   * view before calling this. Many parameters share a type (several FrameLayouts, Views and
   * ViewStubs), so arguments in the wrong order would still compile and silently bind the wrong
   * views.
   */
  public FragmentRoomControlBinding(FrameLayout root, FrameLayout activeWebViewContainer,
      LottieAnimationView attentionLottieView, View bottomMenuPlaceholderView,
      RoomSeatSelectFrameLayout connectSeatSelectBg, ViewStub fcTipParent,
      FrameLayout flBottomContainer, FrameLayout flChat, RoomSeatPkFrameLayout flSeatExtraPkView,
      RoomSeatExtraFrameLayout flSeatExtraView, ViewStub flSpecialView, ViewStub fragmentEffects,
      ViewStub fragmentFly, ImageView ivChangeScreenType, LinearLayout layoutBottomBanner,
      ConstraintLayout layoutTitle, RelativeLayout llBottomWrapper, PkLayoutControl pkLayout,
      ViewStub recommendAnchorView, AudienceRoomBottomView roomBottom,
      RoomClearScreenView roomClearView, LayoutGiftLayerBinding roomGiftLayer,
      RelativeLayout roomRootRl, AudienceRoomTitleView roomTitleView, FrameLayout roomViewLayout,
      ClearScreenLayout rootClearLayout, TouchRelativeLayout touchLayout, View viewBottomEmpty,
      View viewPkBaseLine) {
    this.root = root;
    this.activeWebViewContainer = activeWebViewContainer;
    this.attentionLottieView = attentionLottieView;
    this.bottomMenuPlaceholderView = bottomMenuPlaceholderView;
    this.connectSeatSelectBg = connectSeatSelectBg;
    this.fcTipParent = fcTipParent;
    this.flBottomContainer = flBottomContainer;
    this.flChat = flChat;
    this.flSeatExtraPkView = flSeatExtraPkView;
    this.flSeatExtraView = flSeatExtraView;
    this.flSpecialView = flSpecialView;
    this.fragmentEffects = fragmentEffects;
    this.fragmentFly = fragmentFly;
    this.ivChangeScreenType = ivChangeScreenType;
    this.layoutBottomBanner = layoutBottomBanner;
    this.layoutTitle = layoutTitle;
    this.llBottomWrapper = llBottomWrapper;
    this.pkLayout = pkLayout;
    this.recommendAnchorView = recommendAnchorView;
    this.roomBottom = roomBottom;
    this.roomClearView = roomClearView;
    this.roomGiftLayer = roomGiftLayer;
    this.roomRootRl = roomRootRl;
    this.roomTitleView = roomTitleView;
    this.roomViewLayout = roomViewLayout;
    this.rootClearLayout = rootClearLayout;
    this.touchLayout = touchLayout;
    this.viewBottomEmpty = viewBottomEmpty;
    this.viewPkBaseLine = viewPkBaseLine;
  }

  /**
   * rootView must be the root of fragment_room_control or a layout with the same IDs, and must be
   * a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentRoomControlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call, so reaching the return means every required view was found.
    missingId: {
      id = R.id.activeWebViewContainer;
      // findChildViewById is generic and its result type follows this local, so a view of another
      // class under this ID fails with a ClassCastException rather than returning null.
      FrameLayout activeWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeWebViewContainer == null) {
        break missingId;
      }

      id = R.id.attentionLottieView;
      LottieAnimationView attentionLottieView = ViewBindings.findChildViewById(rootView, id);
      if (attentionLottieView == null) {
        break missingId;
      }

      id = R.id.bottom_menu_placeholder_view;
      View bottomMenuPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuPlaceholderView == null) {
        break missingId;
      }

      id = R.id.connect_seat_select_bg;
      RoomSeatSelectFrameLayout connectSeatSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (connectSeatSelectBg == null) {
        break missingId;
      }

      id = R.id.fc_tip_parent;
      ViewStub fcTipParent = ViewBindings.findChildViewById(rootView, id);
      if (fcTipParent == null) {
        break missingId;
      }

      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_seat_extra_pk_view;
      RoomSeatPkFrameLayout flSeatExtraPkView = ViewBindings.findChildViewById(rootView, id);
      if (flSeatExtraPkView == null) {
        break missingId;
      }

      id = R.id.fl_seat_extra_view;
      RoomSeatExtraFrameLayout flSeatExtraView = ViewBindings.findChildViewById(rootView, id);
      if (flSeatExtraView == null) {
        break missingId;
      }

      id = R.id.fl_special_view;
      ViewStub flSpecialView = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialView == null) {
        break missingId;
      }

      id = R.id.fragment_effects;
      ViewStub fragmentEffects = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEffects == null) {
        break missingId;
      }

      id = R.id.fragment_fly;
      ViewStub fragmentFly = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFly == null) {
        break missingId;
      }

      id = R.id.iv_change_screen_type;
      ImageView ivChangeScreenType = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeScreenType == null) {
        break missingId;
      }

      id = R.id.layout_bottom_banner;
      LinearLayout layoutBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanner == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wrapper;
      RelativeLayout llBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWrapper == null) {
        break missingId;
      }

      id = R.id.pk_layout;
      PkLayoutControl pkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkLayout == null) {
        break missingId;
      }

      id = R.id.recommend_anchor_view;
      ViewStub recommendAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (recommendAnchorView == null) {
        break missingId;
      }

      id = R.id.room_bottom;
      AudienceRoomBottomView roomBottom = ViewBindings.findChildViewById(rootView, id);
      if (roomBottom == null) {
        break missingId;
      }

      id = R.id.room_clear_view;
      RoomClearScreenView roomClearView = ViewBindings.findChildViewById(rootView, id);
      if (roomClearView == null) {
        break missingId;
      }

      id = R.id.room_gift_layer;
      // Looked up as a plain View because it is wrapped in its own binding next, not stored
      // directly.
      View roomGiftLayer = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftLayer == null) {
        break missingId;
      }
      // The binding object, not the view, is what goes to the constructor and ends up in
      // roomGiftLayer.
      LayoutGiftLayerBinding binding_roomGiftLayer = LayoutGiftLayerBinding.bind(roomGiftLayer);

      id = R.id.room_root_rl;
      RelativeLayout roomRootRl = ViewBindings.findChildViewById(rootView, id);
      if (roomRootRl == null) {
        break missingId;
      }

      id = R.id.room_title_view;
      AudienceRoomTitleView roomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleView == null) {
        break missingId;
      }

      id = R.id.room_view_layout;
      FrameLayout roomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomViewLayout == null) {
        break missingId;
      }

      id = R.id.root_clear_layout;
      ClearScreenLayout rootClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootClearLayout == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      TouchRelativeLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom_empty;
      View viewBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      id = R.id.view_pk_base_line;
      View viewPkBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPkBaseLine == null) {
        break missingId;
      }

      // rootView itself becomes root, and the remaining arguments follow the constructor's
      // parameter order.
      return new FragmentRoomControlBinding((FrameLayout) rootView, activeWebViewContainer,
          attentionLottieView, bottomMenuPlaceholderView, connectSeatSelectBg, fcTipParent,
          flBottomContainer, flChat, flSeatExtraPkView, flSeatExtraView, flSpecialView,
          fragmentEffects, fragmentFly, ivChangeScreenType, layoutBottomBanner, layoutTitle,
          llBottomWrapper, pkLayout, recommendAnchorView, roomBottom, roomClearView,
          binding_roomGiftLayer, roomRootRl, roomTitleView, roomViewLayout, rootClearLayout,
          touchLayout, viewBottomEmpty, viewPkBaseLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name: if fl_chat is absent but every view checked before it exists, id still holds
    // R.id.fl_chat and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these IDs therefore fails when the binding is created, not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
