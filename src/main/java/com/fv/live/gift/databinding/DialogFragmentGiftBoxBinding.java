/*
 * Wraps the dialog_fragment_gift_box layout in an object with typed references to its root and
 * eight required child views. A caller either inflates, which builds the view tree and then passes
 * it to bind, or calls bind on a tree it already has. bind looks up each child by id and builds an
 * instance only when every lookup succeeds; otherwise it throws. As a result, each field of a
 * built instance is non-null, and since the fields are final they point to the same views for the
 * object's whole life.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.gift.R;
import com.fv.live.gift.weight.GiftBottomSendView;
import com.fv.live.gift.weight.GiftBoxBannerView;
import com.fv.live.gift.weight.GiftBoxHeadView;
import com.fv.live.gift.weight.GiftBoxReceiverView;
import com.hf.baselib.widget.InterceptLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFragmentGiftBoxBinding implements ViewBinding {
  /**
   * Root of the tree, kept with its InterceptLinearLayout type so getRoot can return it without a
   * cast.
   */
  @NonNull
  public final InterceptLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final GiftBoxHeadView giftBoxHead;

  @NonNull
  public final GiftBoxReceiverView giftBoxReceiver;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final GiftBottomSendView viewGiftBottomSend;

  @NonNull
  public final GiftBoxBannerView viewGiftBoxBanner;

  @NonNull
  public final View viewGiftTopEmptyView;

  @NonNull
  public final ViewPager2 vpGiftbox;

  /**
   * Stores the views exactly as given, with no lookup or check. bind is the path that finds and
   * checks them before calling this.
   */
  public DialogFragmentGiftBoxBinding(@NonNull InterceptLinearLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull GiftBoxHeadView giftBoxHead,
      @NonNull GiftBoxReceiverView giftBoxReceiver, @NonNull MagicIndicator magicIndicator,
      @NonNull GiftBottomSendView viewGiftBottomSend, @NonNull GiftBoxBannerView viewGiftBoxBanner,
      @NonNull View viewGiftTopEmptyView, @NonNull ViewPager2 vpGiftbox) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.giftBoxHead = giftBoxHead;
    this.giftBoxReceiver = giftBoxReceiver;
    this.magicIndicator = magicIndicator;
    this.viewGiftBottomSend = viewGiftBottomSend;
    this.viewGiftBoxBanner = viewGiftBoxBanner;
    this.viewGiftTopEmptyView = viewGiftTopEmptyView;
    this.vpGiftbox = vpGiftbox;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower InterceptLinearLayout return type, which
   * Java allows as a covariant override.
   */
  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent turns the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static DialogFragmentGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies matching LayoutParams and the
    // returned view is the layout root, not the parent. Attaching is done by addView afterwards,
    // so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGiftBoxBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a failure the code below the
    // block can report exactly that view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception. Only a pass through all eight lookups returns normally, and the first
    // missing id in this order is the one reported.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.gift_box_head;
      GiftBoxHeadView giftBoxHead = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxHead == null) {
        break missingId;
      }

      id = R.id.gift_box_receiver;
      GiftBoxReceiverView giftBoxReceiver = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxReceiver == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_gift_bottom_send;
      GiftBottomSendView viewGiftBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBottomSend == null) {
        break missingId;
      }

      id = R.id.view_gift_box_banner;
      GiftBoxBannerView viewGiftBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBoxBanner == null) {
        break missingId;
      }

      id = R.id.view_gift_top_empty_view;
      View viewGiftTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTopEmptyView == null) {
        break missingId;
      }

      id = R.id.vp_giftbox;
      ViewPager2 vpGiftbox = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftbox == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // lookups have succeeded.
      return new DialogFragmentGiftBoxBinding((InterceptLinearLayout) rootView, clParent,
          giftBoxHead, giftBoxReceiver, magicIndicator, viewGiftBottomSend, viewGiftBoxBanner,
          viewGiftTopEmptyView, vpGiftbox);
    }
    // Turns the failing numeric id into its resource name; for example, if only vp_giftbox is
    // missing, the name ends in id/vp_giftbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
