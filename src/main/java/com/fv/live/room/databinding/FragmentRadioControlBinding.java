/*
 * Holds typed references to the views of the fragment_radio_control layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every required child id in a fixed sequence and passes the results to the
 * constructor, which only stores them. A missing id stops binding with a NullPointerException
 * naming that id, so a binding object exists only when every view was found. The gift layer is
 * exposed as its own nested binding rather than as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.widget.RoomSeatExtraFrameLayout;
import com.fv.live.connectseat.widget.RoomSeatSelectFrameLayout;
import com.fv.live.pk.control.PkLayoutControl;
import com.fv.live.pk.widget.RoomSeatPkFrameLayout;
import com.fv.live.room.R;
import com.fv.live.room.widget.AudienceRoomBottomView;
import com.fv.live.room.widget.AudienceRoomTitleView;
import com.fv.live.room.widget.ClearScreenLayout;
import com.fv.live.room.widget.NamingTitleView;
import com.fv.live.room.widget.RadioGameAnimView;
import com.fv.live.room.widget.RoomClearScreenView;
import com.fv.live.room.widget.TouchRelativeLayout;
import com.hf.imageload.HFImageView;
import com.hf.svga_player.SVGAImageView;

/**
 * Every field is final and set once by the constructor, so the references stay on the views found
 * at bind time even if the hierarchy later changes.
 */
public final class FragmentRadioControlBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the passed view to FrameLayout,
   * so a layout whose top element is another type fails with ClassCastException once the lookups
   * have succeeded.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout activeWebViewContainer;

  @NonNull
  public final HFImageView backgroundImg;

  @NonNull
  public final View bottomMenuPlaceholderView;

  @NonNull
  public final RoomSeatSelectFrameLayout connectSeatSelectBg;

  /**
   * A ViewStub placeholder, like the other ViewStub fields here; calling inflate() on it replaces
   * the stub in its parent with the inflated layout, while this field keeps pointing at the stub,
   * not at the new content.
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

  @NonNull
  public final ViewStub flSpecialView;

  @NonNull
  public final ViewStub fragmentEffects;

  @NonNull
  public final ViewStub fragmentFly;

  @NonNull
  public final ImageView ivSudV2HeaderToggle;

  @NonNull
  public final LinearLayout layoutBottomBanner;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RelativeLayout llBottomWrapper;

  @NonNull
  public final PkLayoutControl pkLayout;

  @NonNull
  public final RadioGameAnimView radioGameAnimView;

  @NonNull
  public final FrameLayout radioSeatContainer;

  @NonNull
  public final ViewStub recommendAnchorView;

  @NonNull
  public final AudienceRoomBottomView roomBottom;

  @NonNull
  public final RoomClearScreenView roomClearView;

  /**
   * Not a view but a nested binding, built by LayoutGiftLayerBinding.bind on the view with id
   * room_gift_layer, so the gift layer's own children are reached through this object.
   */
  @NonNull
  public final LayoutGiftLayerBinding roomGiftLayer;

  @NonNull
  public final NamingTitleView roomNameView;

  @NonNull
  public final RelativeLayout roomRootRl;

  @NonNull
  public final AudienceRoomTitleView roomTitleView;

  @NonNull
  public final FrameLayout roomViewLayout;

  @NonNull
  public final ClearScreenLayout rootClearLayout;

  @NonNull
  public final ViewStub stubBackGame;

  @NonNull
  public final ViewStub stubSudV2GameEntry;

  @NonNull
  public final FrameLayout sudV2GameContainer;

  @NonNull
  public final LinearLayout sudV2HeaderToggle;

  @NonNull
  public final SVGAImageView svRadioView;

  @NonNull
  public final TouchRelativeLayout touchLayout;

  @NonNull
  public final TextView tvSudV2HeaderToggle;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View viewChatGradient;

  @NonNull
  public final View viewKeyboardDim;

  @NonNull
  public final View viewPkBaseLine;

  @NonNull
  public final View viewPkBg;

  public FragmentRadioControlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activeWebViewContainer, @NonNull HFImageView backgroundImg,
      @NonNull View bottomMenuPlaceholderView,
      @NonNull RoomSeatSelectFrameLayout connectSeatSelectBg, @NonNull ViewStub fcTipParent,
      @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flChat,
      @NonNull RoomSeatPkFrameLayout flSeatExtraPkView,
      @NonNull RoomSeatExtraFrameLayout flSeatExtraView, @NonNull ViewStub flSpecialView,
      @NonNull ViewStub fragmentEffects, @NonNull ViewStub fragmentFly,
      @NonNull ImageView ivSudV2HeaderToggle, @NonNull LinearLayout layoutBottomBanner,
      @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout llBottomWrapper,
      @NonNull PkLayoutControl pkLayout, @NonNull RadioGameAnimView radioGameAnimView,
      @NonNull FrameLayout radioSeatContainer, @NonNull ViewStub recommendAnchorView,
      @NonNull AudienceRoomBottomView roomBottom, @NonNull RoomClearScreenView roomClearView,
      @NonNull LayoutGiftLayerBinding roomGiftLayer, @NonNull NamingTitleView roomNameView,
      @NonNull RelativeLayout roomRootRl, @NonNull AudienceRoomTitleView roomTitleView,
      @NonNull FrameLayout roomViewLayout, @NonNull ClearScreenLayout rootClearLayout,
      @NonNull ViewStub stubBackGame, @NonNull ViewStub stubSudV2GameEntry,
      @NonNull FrameLayout sudV2GameContainer, @NonNull LinearLayout sudV2HeaderToggle,
      @NonNull SVGAImageView svRadioView, @NonNull TouchRelativeLayout touchLayout,
      @NonNull TextView tvSudV2HeaderToggle, @NonNull View viewBottomEmpty,
      @NonNull View viewChatGradient, @NonNull View viewKeyboardDim, @NonNull View viewPkBaseLine,
      @NonNull View viewPkBg) {
    // The root field takes the same object bind received, after its cast to FrameLayout.
    this.root = rootView;
    this.activeWebViewContainer = activeWebViewContainer;
    this.backgroundImg = backgroundImg;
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
    this.ivSudV2HeaderToggle = ivSudV2HeaderToggle;
    this.layoutBottomBanner = layoutBottomBanner;
    this.layoutTitle = layoutTitle;
    this.llBottomWrapper = llBottomWrapper;
    this.pkLayout = pkLayout;
    this.radioGameAnimView = radioGameAnimView;
    this.radioSeatContainer = radioSeatContainer;
    this.recommendAnchorView = recommendAnchorView;
    this.roomBottom = roomBottom;
    this.roomClearView = roomClearView;
    this.roomGiftLayer = roomGiftLayer;
    this.roomNameView = roomNameView;
    this.roomRootRl = roomRootRl;
    this.roomTitleView = roomTitleView;
    this.roomViewLayout = roomViewLayout;
    this.rootClearLayout = rootClearLayout;
    this.stubBackGame = stubBackGame;
    this.stubSudV2GameEntry = stubSudV2GameEntry;
    this.sudV2GameContainer = sudV2GameContainer;
    this.sudV2HeaderToggle = sudV2HeaderToggle;
    this.svRadioView = svRadioView;
    this.touchLayout = touchLayout;
    this.tvSudV2HeaderToggle = tvSudV2HeaderToggle;
    this.viewBottomEmpty = viewBottomEmpty;
    this.viewChatGradient = viewChatGradient;
    this.viewKeyboardDim = viewKeyboardDim;
    this.viewPkBaseLine = viewPkBaseLine;
    this.viewPkBg = viewPkBg;
  }

  /**
   * Satisfies ViewBinding by returning the root field, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater does not build
   * layout params from the layout's root attributes, so the returned root carries none until it is
   * added to a container.
   */
  @NonNull
  public static FragmentRadioControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_control, parent, false);
    // When attachToParent is false the view is returned detached even though parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each of the 40 required child ids in turn under rootView and builds a binding only if
   * all are present; the order of lookups only decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static FragmentRadioControlBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; it is assigned before each search, so after a break it
    // names exactly the view that was not found, and it is declared outside the labelled block so
    // the error code after the block can still read it.
    int id;
    // Every null result jumps to the end of this block with break; only the path where all lookups
    // succeed reaches the return inside it, so falling out of the block always means a view was
    // missing.
    missingId: {
      id = R.id.activeWebViewContainer;
      // findChildViewById searches the descendants of rootView; the result type is inferred from
      // the variable, so if the layout declares a different view class under this id the
      // assignment throws ClassCastException instead of yielding null.
      FrameLayout activeWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeWebViewContainer == null) {
        break missingId;
      }

      id = R.id.background_img;
      HFImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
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

      id = R.id.iv_sud_v2_header_toggle;
      ImageView ivSudV2HeaderToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivSudV2HeaderToggle == null) {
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

      id = R.id.radio_game_anim_view;
      RadioGameAnimView radioGameAnimView = ViewBindings.findChildViewById(rootView, id);
      if (radioGameAnimView == null) {
        break missingId;
      }

      id = R.id.radio_seat_container;
      FrameLayout radioSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioSeatContainer == null) {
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
      View roomGiftLayer = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftLayer == null) {
        break missingId;
      }
      // The gift layer is found as a plain View and wrapped by LayoutGiftLayerBinding.bind;
      // anything that call throws propagates directly, without this method's missing-id message.
      LayoutGiftLayerBinding binding_roomGiftLayer = LayoutGiftLayerBinding.bind(roomGiftLayer);

      id = R.id.room_name_view;
      NamingTitleView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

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

      id = R.id.stub_back_game;
      ViewStub stubBackGame = ViewBindings.findChildViewById(rootView, id);
      if (stubBackGame == null) {
        break missingId;
      }

      id = R.id.stub_sud_v2_game_entry;
      ViewStub stubSudV2GameEntry = ViewBindings.findChildViewById(rootView, id);
      if (stubSudV2GameEntry == null) {
        break missingId;
      }

      id = R.id.sud_v2_game_container;
      FrameLayout sudV2GameContainer = ViewBindings.findChildViewById(rootView, id);
      if (sudV2GameContainer == null) {
        break missingId;
      }

      id = R.id.sud_v2_header_toggle;
      LinearLayout sudV2HeaderToggle = ViewBindings.findChildViewById(rootView, id);
      if (sudV2HeaderToggle == null) {
        break missingId;
      }

      id = R.id.sv_radio_view;
      SVGAImageView svRadioView = ViewBindings.findChildViewById(rootView, id);
      if (svRadioView == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      TouchRelativeLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.tv_sud_v2_header_toggle;
      TextView tvSudV2HeaderToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvSudV2HeaderToggle == null) {
        break missingId;
      }

      id = R.id.view_bottom_empty;
      View viewBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      id = R.id.view_chat_gradient;
      View viewChatGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewChatGradient == null) {
        break missingId;
      }

      id = R.id.view_keyboard_dim;
      View viewKeyboardDim = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardDim == null) {
        break missingId;
      }

      id = R.id.view_pk_base_line;
      View viewPkBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPkBaseLine == null) {
        break missingId;
      }

      id = R.id.view_pk_bg;
      View viewPkBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPkBg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the arguments must follow the constructor's
      // parameter order exactly, since many parameters share the type View, FrameLayout or
      // ViewStub and a swap would compile but bind the wrong view.
      return new FragmentRadioControlBinding((FrameLayout) rootView, activeWebViewContainer,
          backgroundImg, bottomMenuPlaceholderView, connectSeatSelectBg, fcTipParent,
          flBottomContainer, flChat, flSeatExtraPkView, flSeatExtraView, flSpecialView,
          fragmentEffects, fragmentFly, ivSudV2HeaderToggle, layoutBottomBanner, layoutTitle,
          llBottomWrapper, pkLayout, radioGameAnimView, radioSeatContainer, recommendAnchorView,
          roomBottom, roomClearView, binding_roomGiftLayer, roomNameView, roomRootRl, roomTitleView,
          roomViewLayout, rootClearLayout, stubBackGame, stubSudV2GameEntry, sudV2GameContainer,
          sudV2HeaderToggle, svRadioView, touchLayout, tvSudV2HeaderToggle, viewBottomEmpty,
          viewChatGradient, viewKeyboardDim, viewPkBaseLine, viewPkBg);
    }
    // Example: if fl_chat is absent, the first six lookups succeed, id is R.id.fl_chat at the
    // break, getResourceName returns a name of the form package:id/fl_chat, and the exception
    // message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
