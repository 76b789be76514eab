/*
 * Holds typed references to the views of the fragment_live_room layout so callers reach them
 * through fields instead of repeated id lookups. An instance comes either from inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or from bind called
 * directly on a tree inflated elsewhere. bind looks up the required ids in a fixed order, stops at
 * the first one it cannot find, and otherwise passes every view to the constructor, which stores
 * them in final fields. Two children are wrapped in their own bindings, so their subtrees are
 * bound while this one is built.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.widget.RoomSeatExtraFrameLayout;
import com.fv.live.connectseat.widget.RoomSeatSelectFrameLayout;
import com.fv.live.pk.control.PkLayoutControl;
import com.fv.live.pk.widget.RoomSeatPkFrameLayout;
import com.fv.live.room.R;
import com.fv.live.room.widget.ClearScreenLayout;
import com.fv.live.room.widget.GRPublishVideoView;
import com.fv.live.room.widget.LiveRoomStartSplashView;
import com.fv.live.room.widget.RoomClearScreenView;
import com.fv.live.room.widget.RoomTitleView;

public final class FragmentLiveRoomBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; bind obtains it by casting the view it was given, so that
   * view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so callers get just the plain View API for it; roomTitleViewPlace and
   * viewBottomEmpty are typed the same way.
   */
  @NonNull
  public final View bottomMenuPlaceholderView;

  @NonNull
  public final ClearScreenLayout clRootView;

  @NonNull
  public final RoomSeatSelectFrameLayout connectSeatSelectBg;

  /**
   * Refers to the ViewStub itself; when a stub is inflated it removes itself from its parent and
   * is replaced by the inflated content, so this field keeps pointing at the detached stub.
   * fragmentEffects and fragmentFly behave the same way.
   */
  @NonNull
  public final ViewStub firstExtensionView;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final FrameLayout flChatLayout;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final FrameLayout flHotTaskFinishFlyScreen;

  @NonNull
  public final RoomSeatPkFrameLayout flSeatExtraPkView;

  @NonNull
  public final RoomSeatExtraFrameLayout flSeatExtraView;

  @NonNull
  public final FrameLayout flShutdown;

  @NonNull
  public final ViewStub fragmentEffects;

  @NonNull
  public final ViewStub fragmentFly;

  @NonNull
  public final FrameLayout fullWebViewContainer;

  @NonNull
  public final GRPublishVideoView grSmallVideo;

  @NonNull
  public final ImageView ivCloseRoom;

  @NonNull
  public final LinearLayout layoutBottomBanner;

  @NonNull
  public final RelativeLayout liveroomRootRl;

  @NonNull
  public final RelativeLayout llBottomWrapper;

  @NonNull
  public final TextView moreRecommendations;

  @NonNull
  public final PkLayoutControl pkLayout;

  @NonNull
  public final RelativeLayout rlLargeOut;

  /**
   * A nested binding built from the room_bottom child, giving typed access to that child's own
   * views instead of only its container view.
   */
  @NonNull
  public final FragmentRoomAnchorBottomBinding roomBottom;

  @NonNull
  public final RoomClearScreenView roomClearView;

  /**
   * Nested binding built from the room_gift_layer child, in the same way as roomBottom.
   */
  @NonNull
  public final LayoutGiftLayerBinding roomGiftLayer;

  @NonNull
  public final RoomTitleView roomTitleView;

  @NonNull
  public final View roomTitleViewPlace;

  @NonNull
  public final LiveRoomStartSplashView startview;

  @NonNull
  public final TextView tvHoldAll;

  @NonNull
  public final View viewBottomEmpty;

  /**
   * Stores each reference as given without checking it; the non-null guarantees come from bind,
   * which only calls this after every lookup has returned a view.
   */
  public FragmentLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomMenuPlaceholderView, @NonNull ClearScreenLayout clRootView,
      @NonNull RoomSeatSelectFrameLayout connectSeatSelectBg,
      @NonNull ViewStub firstExtensionView, @NonNull FrameLayout flChat,
      @NonNull FrameLayout flChatLayout, @NonNull FrameLayout flDialogContainer,
      @NonNull FrameLayout flHotTaskFinishFlyScreen,
      @NonNull RoomSeatPkFrameLayout flSeatExtraPkView,
      @NonNull RoomSeatExtraFrameLayout flSeatExtraView, @NonNull FrameLayout flShutdown,
      @NonNull ViewStub fragmentEffects, @NonNull ViewStub fragmentFly,
      @NonNull FrameLayout fullWebViewContainer, @NonNull GRPublishVideoView grSmallVideo,
      @NonNull ImageView ivCloseRoom, @NonNull LinearLayout layoutBottomBanner,
      @NonNull RelativeLayout liveroomRootRl, @NonNull RelativeLayout llBottomWrapper,
      @NonNull TextView moreRecommendations, @NonNull PkLayoutControl pkLayout,
      @NonNull RelativeLayout rlLargeOut, @NonNull FragmentRoomAnchorBottomBinding roomBottom,
      @NonNull RoomClearScreenView roomClearView, @NonNull LayoutGiftLayerBinding roomGiftLayer,
      @NonNull RoomTitleView roomTitleView, @NonNull View roomTitleViewPlace,
      @NonNull LiveRoomStartSplashView startview, @NonNull TextView tvHoldAll,
      @NonNull View viewBottomEmpty) {
    this.rootView = rootView;
    this.bottomMenuPlaceholderView = bottomMenuPlaceholderView;
    this.clRootView = clRootView;
    this.connectSeatSelectBg = connectSeatSelectBg;
    this.firstExtensionView = firstExtensionView;
    this.flChat = flChat;
    this.flChatLayout = flChatLayout;
    this.flDialogContainer = flDialogContainer;
    this.flHotTaskFinishFlyScreen = flHotTaskFinishFlyScreen;
    this.flSeatExtraPkView = flSeatExtraPkView;
    this.flSeatExtraView = flSeatExtraView;
    this.flShutdown = flShutdown;
    this.fragmentEffects = fragmentEffects;
    this.fragmentFly = fragmentFly;
    this.fullWebViewContainer = fullWebViewContainer;
    this.grSmallVideo = grSmallVideo;
    this.ivCloseRoom = ivCloseRoom;
    this.layoutBottomBanner = layoutBottomBanner;
    this.liveroomRootRl = liveroomRootRl;
    this.llBottomWrapper = llBottomWrapper;
    this.moreRecommendations = moreRecommendations;
    this.pkLayout = pkLayout;
    this.rlLargeOut = rlLargeOut;
    this.roomBottom = roomBottom;
    this.roomClearView = roomClearView;
    this.roomGiftLayer = roomGiftLayer;
    this.roomTitleView = roomTitleView;
    this.roomTitleViewPlace = roomTitleViewPlace;
    this.startview = startview;
    this.tvHoldAll = tvHoldAll;
    this.viewBottomEmpty = viewBottomEmpty;
  }

  /**
   * Returns the same root on every call, the view to hand back as the fragment's content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until something adds it to one.
   */
  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout's own root rather
    // than the parent; the parent is still passed so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    // Attachment is done by hand, so passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. If rootView is not a FrameLayout, the
   * cast at the end throws ClassCastException, but only after every lookup has passed.
   */
  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and lands on the throw
    // below, with id still holding the id that failed. For example, if both fl_chat and
    // iv_close_room were absent, the first four lookups succeed, fl_chat fails next and the
    // message names fl_chat; iv_close_room is never looked up.
    missingId: {
      id = R.id.bottom_menu_placeholder_view;
      // findChildViewById searches each child of rootView and its descendants, so a match can sit
      // at any depth, but rootView itself is never matched; if rootView is not a ViewGroup every
      // lookup returns null and bottom_menu_placeholder_view is the id reported.
      View bottomMenuPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuPlaceholderView == null) {
        break missingId;
      }

      id = R.id.cl_root_view;
      ClearScreenLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.connect_seat_select_bg;
      RoomSeatSelectFrameLayout connectSeatSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (connectSeatSelectBg == null) {
        break missingId;
      }

      // The stub can only be found while it is still in the tree, so bind expects the stubs to be
      // present, as they are right after inflation.
      id = R.id.first_extension_view;
      ViewStub firstExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (firstExtensionView == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_chat_layout;
      FrameLayout flChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flChatLayout == null) {
        break missingId;
      }

      id = R.id.fl_dialog_container;
      FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDialogContainer == null) {
        break missingId;
      }

      id = R.id.fl_hot_task_finish_fly_screen;
      FrameLayout flHotTaskFinishFlyScreen = ViewBindings.findChildViewById(rootView, id);
      if (flHotTaskFinishFlyScreen == null) {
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

      id = R.id.fl_shutdown;
      FrameLayout flShutdown = ViewBindings.findChildViewById(rootView, id);
      if (flShutdown == null) {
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

      id = R.id.fullWebViewContainer;
      FrameLayout fullWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullWebViewContainer == null) {
        break missingId;
      }

      id = R.id.gr_small_video;
      GRPublishVideoView grSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (grSmallVideo == null) {
        break missingId;
      }

      id = R.id.iv_close_room;
      ImageView ivCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_banner;
      LinearLayout layoutBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanner == null) {
        break missingId;
      }

      id = R.id.liveroom_root_rl;
      RelativeLayout liveroomRootRl = ViewBindings.findChildViewById(rootView, id);
      if (liveroomRootRl == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wrapper;
      RelativeLayout llBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWrapper == null) {
        break missingId;
      }

      id = R.id.more_recommendations;
      TextView moreRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (moreRecommendations == null) {
        break missingId;
      }

      id = R.id.pk_layout;
      PkLayoutControl pkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkLayout == null) {
        break missingId;
      }

      id = R.id.rl_large_out;
      RelativeLayout rlLargeOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLargeOut == null) {
        break missingId;
      }

      id = R.id.room_bottom;
      // Fetched as a plain View first, so the null check covers the container before the nested
      // binding is built from it.
      View roomBottom = ViewBindings.findChildViewById(rootView, id);
      if (roomBottom == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, and the ids after
      // room_bottom are then not looked up.
      FragmentRoomAnchorBottomBinding binding_roomBottom = FragmentRoomAnchorBottomBinding.bind(roomBottom);

      id = R.id.room_clear_view;
      RoomClearScreenView roomClearView = ViewBindings.findChildViewById(rootView, id);
      if (roomClearView == null) {
        break missingId;
      }

      id = R.id.room_gift_layer;
      View roomGiftLayer = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftLayer == null) {
        break missingId;
      }
      // Built right after its null check, like the room_bottom binding; a failure here likewise
      // skips room_title_view and every later id.
      LayoutGiftLayerBinding binding_roomGiftLayer = LayoutGiftLayerBinding.bind(roomGiftLayer);

      id = R.id.room_title_view;
      RoomTitleView roomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleView == null) {
        break missingId;
      }

      id = R.id.room_title_view_place;
      View roomTitleViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleViewPlace == null) {
        break missingId;
      }

      id = R.id.startview;
      LiveRoomStartSplashView startview = ViewBindings.findChildViewById(rootView, id);
      if (startview == null) {
        break missingId;
      }

      id = R.id.tv_hold_all;
      TextView tvHoldAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldAll == null) {
        break missingId;
      }

      id = R.id.view_bottom_empty;
      View viewBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the nested bindings are passed in place of
      // the raw room_bottom and room_gift_layer views.
      return new FragmentLiveRoomBinding((FrameLayout) rootView, bottomMenuPlaceholderView,
          clRootView, connectSeatSelectBg, firstExtensionView, flChat, flChatLayout,
          flDialogContainer, flHotTaskFinishFlyScreen, flSeatExtraPkView, flSeatExtraView,
          flShutdown, fragmentEffects, fragmentFly, fullWebViewContainer, grSmallVideo, ivCloseRoom,
          layoutBottomBanner, liveroomRootRl, llBottomWrapper, moreRecommendations, pkLayout,
          rlLargeOut, binding_roomBottom, roomClearView, binding_roomGiftLayer, roomTitleView,
          roomTitleViewPlace, startview, tvHoldAll, viewBottomEmpty);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/fl_chat, so the message is readable; callers that want to recover must catch
    // NullPointerException, the type thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
