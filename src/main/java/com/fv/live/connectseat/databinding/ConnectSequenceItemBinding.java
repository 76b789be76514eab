/*
 * Binds one connect_sequence_item layout and exposes its text views, head image, icon and nested
 * LinearLayouts as final fields. bind checks ten child ids in a fixed order and stops at the first
 * one it cannot find, throwing an NPE with that id's resource name. The binding is built only if
 * every one of them is present. Both inflate overloads end in bind, so a binding obtained through
 * inflate or bind has no null view field.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;
import com.hf.imageload.HFImageView;

public final class ConnectSequenceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeLianMai;

  @NonNull
  public final TextView invitationLayout;

  @NonNull
  public final HFImageView ivHead;

  @NonNull
  public final ImageView lianmaiIcon;

  @NonNull
  public final TextView lianmaiState;

  @NonNull
  public final LinearLayout lianmaiStateLayout;

  @NonNull
  public final LinearLayout maixuLayout;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching the children.
   */
  @NonNull
  public final LinearLayout rlSequenceRoot;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * Takes the views as given, without checks; only bind guarantees they are non-null.
   */
  public ConnectSequenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeLianMai, @NonNull TextView invitationLayout,
      @NonNull HFImageView ivHead, @NonNull ImageView lianmaiIcon, @NonNull TextView lianmaiState,
      @NonNull LinearLayout lianmaiStateLayout, @NonNull LinearLayout maixuLayout,
      @NonNull LinearLayout rlSequenceRoot, @NonNull LinearLayout rlTitle,
      @NonNull TextView userId, @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeLianMai = closeLianMai;
    this.invitationLayout = invitationLayout;
    this.ivHead = ivHead;
    this.lianmaiIcon = lianmaiIcon;
    this.lianmaiState = lianmaiState;
    this.lianmaiStateLayout = lianmaiStateLayout;
    this.maixuLayout = maixuLayout;
    this.rlSequenceRoot = rlSequenceRoot;
    this.rlTitle = rlTitle;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSequenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectSequenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the item root and not the parent. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.connect_sequence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectSequenceItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.ViewIds.close_lian_mai;
      TextView closeLianMai = ViewBindings.findChildViewById(rootView, id);
      if (closeLianMai == null) {
        break missingId;
      }

      id = R.ViewIds.invitation_layout;
      TextView invitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      // The lookup's return type is inferred from the variable. A view of another type under
      // iv_head therefore throws ClassCastException here, not the missing-view NPE.
      HFImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.lianmai_icon;
      ImageView lianmaiIcon = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lianmai_state;
      TextView lianmaiState = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiState == null) {
        break missingId;
      }

      id = R.ViewIds.lianmai_state_layout;
      LinearLayout lianmaiStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiStateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.maixu_layout;
      LinearLayout maixuLayout = ViewBindings.findChildViewById(rootView, id);
      if (maixuLayout == null) {
        break missingId;
      }

      // The root is its own entry and needs no lookup. This cast also throws if the layout root is
      // not a LinearLayout, before rl_title is checked.
      LinearLayout rlSequenceRoot = (LinearLayout) rootView;

      id = R.ViewIds.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.ViewIds.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.ViewIds.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is passed twice, as rootView and as rlSequenceRoot.
      return new ConnectSequenceItemBinding((LinearLayout) rootView, closeLianMai,
          invitationLayout, ivHead, lianmaiIcon, lianmaiState, lianmaiStateLayout, maixuLayout,
          rlSequenceRoot, rlTitle, userId, userName);
    }
    // Example: if lianmai_state is missing, id holds that value and the lookups from
    // lianmai_state_layout on are skipped. Only lianmai_state is named, even if others are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
