/*
 * Holds direct references to the views of the room control fragment layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and hands its root to bind, or from bind on a root that was already inflated. bind resolves each
 * required child id under the root in a fixed order and wraps the two included sub-layouts in
 * their own binding classes. It builds the holder only if every lookup succeeds; the first absent
 * id aborts with an exception that names it, so no partly filled instance is returned.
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
import com.fv.live.room.widget.AudienceRoomTitleView;
import com.fv.live.room.widget.ClearScreenLayout;
import com.fv.live.room.widget.FullScreenRoomMaskFrameLayout;
import com.fv.live.room.widget.TouchRelativeLayout;

/**
 * Every field is final and set once in the constructor, and the class adds no behaviour beyond
 * exposing those views and the root.
 */
public final class FragmentRoomControlV1Binding implements ViewBinding {
    /**
     * Same object as the view passed to bind, so the layout's top element must be a FrameLayout or
     * bind fails on its cast.
     */
    @NonNull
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
     * Holds the ViewStub itself, as do flSpecialView, fragmentEffects, fragmentFly and
     * recommendAnchorView; once a stub is inflated it leaves the hierarchy, so the inflated
     * content must be reached through inflate's return value and not through this field.
     */
    @NonNull
    public final ViewStub fcTipParent;

    @NonNull
    public final FrameLayout flBottomContainer;

    @NonNull
    public final FrameLayout flChat;

    @NonNull
    public final FullScreenRoomMaskFrameLayout flCustomMask;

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
    public final ImageView ivChangeScreenType;

    @NonNull
    public final LinearLayout layoutBottomBanner;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final RelativeLayout llBottomWrapper;

    @NonNull
    public final PkLayoutControl pkLayout;

    @NonNull
    public final ViewStub recommendAnchorView;

    /**
     * A nested binding rather than a raw view, built by passing the view found under
     * R.id.room_bottom to that class's bind; roomGiftLayer is built the same way.
     */
    @NonNull
    public final FragmentRoomControlBottomBinding roomBottom;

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

    /**
     * Stores its arguments as given with no checks, since the NonNull annotations are only hints;
     * bind calls it only after all lookups have passed, which is what keeps every field non-null.
     */
    public FragmentRoomControlV1Binding(@NonNull FrameLayout root,
            @NonNull FrameLayout activeWebViewContainer,
            @NonNull LottieAnimationView attentionLottieView, @NonNull View bottomMenuPlaceholderView,
            @NonNull RoomSeatSelectFrameLayout connectSeatSelectBg, @NonNull ViewStub fcTipParent,
            @NonNull FrameLayout flBottomContainer, @NonNull FrameLayout flChat,
            @NonNull FullScreenRoomMaskFrameLayout flCustomMask,
            @NonNull RoomSeatPkFrameLayout flSeatExtraPkView,
            @NonNull RoomSeatExtraFrameLayout flSeatExtraView, @NonNull ViewStub flSpecialView,
            @NonNull ViewStub fragmentEffects, @NonNull ViewStub fragmentFly,
            @NonNull ImageView ivChangeScreenType, @NonNull LinearLayout layoutBottomBanner,
            @NonNull ConstraintLayout layoutTitle, @NonNull RelativeLayout llBottomWrapper,
            @NonNull PkLayoutControl pkLayout, @NonNull ViewStub recommendAnchorView,
            @NonNull FragmentRoomControlBottomBinding roomBottom,
            @NonNull LayoutGiftLayerBinding roomGiftLayer, @NonNull RelativeLayout roomRootRl,
            @NonNull AudienceRoomTitleView roomTitleView, @NonNull FrameLayout roomViewLayout,
            @NonNull ClearScreenLayout rootClearLayout, @NonNull TouchRelativeLayout touchLayout,
            @NonNull View viewBottomEmpty, @NonNull View viewPkBaseLine) {
        this.root = root;
        this.activeWebViewContainer = activeWebViewContainer;
        this.attentionLottieView = attentionLottieView;
        this.bottomMenuPlaceholderView = bottomMenuPlaceholderView;
        this.connectSeatSelectBg = connectSeatSelectBg;
        this.fcTipParent = fcTipParent;
        this.flBottomContainer = flBottomContainer;
        this.flChat = flChat;
        this.flCustomMask = flCustomMask;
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
     * Returns the bound FrameLayout with its narrow type, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and its layout_
     * attributes have nothing to apply to; use the three-argument form when they matter.
     */
    @NonNull
    public static FragmentRoomControlV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomControlV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the returned view is the layout's own root and not the parent,
        // while a non-null parent still supplies matching layout params; attaching, if wanted,
        // happens separately below.
        View root = inflater.inflate(R.layout.fragment_room_control_v1, parent, false);
        // A true flag with a null parent throws NullPointerException on this call, so callers that
        // ask for attachment must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing id throws with the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated root, provided it is a FrameLayout whose descendants carry
     * every id looked up below.
     */
    @NonNull
    public static FragmentRoomControlV1Binding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the error path after it can still read the last
        // id that was tried.
        int id;
        // Each failed lookup breaks out of this block instead of throwing in place, sending every
        // miss to one shared error path; success leaves through the return at the block's end, so
        // the code after it runs only on a miss.
        missingId: {
            id = R.id.activeWebViewContainer;
            // findChildViewById walks the root's children and their descendants but never tests
            // the root itself, so an id placed on the root element would not be found.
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

            // Lookups run in this fixed order: with fl_chat absent, the six lookups before it
            // succeed, id is left at R.id.fl_chat, and only that id is reported even if later ids
            // are also absent.
            id = R.id.fl_chat;
            FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
            if (flChat == null) {
                break missingId;
            }

            id = R.id.fl_custom_mask;
            FullScreenRoomMaskFrameLayout flCustomMask = ViewBindings.findChildViewById(rootView, id);
            if (flCustomMask == null) {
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
            // A stub's id can be found only while the stub is still in the hierarchy, so binding a
            // root whose stubs were already inflated is not guaranteed to pass these checks.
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
            // Found as a plain View because it is the root of an included layout, then handed to
            // that layout's binding class.
            View roomBottom = ViewBindings.findChildViewById(rootView, id);
            if (roomBottom == null) {
                break missingId;
            }
            // The included layout is bound in the middle of the sequence, so any exception its own
            // bind raises surfaces before any of the ids below are checked.
            FragmentRoomControlBottomBinding binding_roomBottom = FragmentRoomControlBottomBinding.bind(roomBottom);

            id = R.id.room_gift_layer;
            View roomGiftLayer = ViewBindings.findChildViewById(rootView, id);
            if (roomGiftLayer == null) {
                break missingId;
            }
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

            // Reached only after all 28 child lookups succeed. The constructor is positional, so
            // swapping two arguments of the same type, such as two FrameLayouts, still compiles
            // but binds the wrong views. The cast throws ClassCastException if the root is not a
            // FrameLayout.
            return new FragmentRoomControlV1Binding((FrameLayout) rootView, activeWebViewContainer,
                    attentionLottieView, bottomMenuPlaceholderView, connectSeatSelectBg, fcTipParent,
                    flBottomContainer, flChat, flCustomMask, flSeatExtraPkView, flSeatExtraView,
                    flSpecialView, fragmentEffects, fragmentFly, ivChangeScreenType, layoutBottomBanner,
                    layoutTitle, llBottomWrapper, pkLayout, recommendAnchorView, binding_roomBottom,
                    binding_roomGiftLayer, roomRootRl, roomTitleView, roomViewLayout, rootClearLayout,
                    touchLayout, viewBottomEmpty, viewPkBaseLine);
        }
        // getResourceName turns the numeric id into its package:type/entry form, such as
        // <package>:id/fl_chat, and throws Resources.NotFoundException instead if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
