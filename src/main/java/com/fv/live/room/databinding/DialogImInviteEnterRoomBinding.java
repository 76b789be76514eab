/*
 * Holds typed references to the five required children of the dialog_im_invite_enter_room layout,
 * whose root must be a FrameLayout. Both inflate overloads end in bind, which resolves the
 * children in a fixed order. It returns a binding only when every lookup succeeds; otherwise it
 * throws and no binding is created. Instances are immutable after construction.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class DialogImInviteEnterRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HFImageView ivIcon;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAlias;

  /**
   * Stores the views as given without checking them; bind calls this only once all five lookups
   * have returned non-null views.
   */
  public DialogImInviteEnterRoomBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivClose, @NonNull HFImageView ivIcon,
      @NonNull LinearLayout llInfo, @NonNull TextView tvAlias) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llInfo = llInfo;
    this.tvAlias = tvAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast, which is the same tree the other fields were found
    // in.
    return rootView;
  }

  @NonNull
  public static DialogImInviteEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImInviteEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_invite_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImInviteEnterRoomBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that has all five ids but is not a FrameLayout
      // fails with ClassCastException rather than with the missing-view exception.
      return new DialogImInviteEnterRoomBinding((FrameLayout) rootView, cardView, ivClose, ivIcon,
          llInfo, tvAlias);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the readable name of that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
