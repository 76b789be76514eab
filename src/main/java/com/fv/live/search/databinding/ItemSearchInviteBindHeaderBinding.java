/*
 * Binds the item_search_invite_bind_header layout to typed fields: a root ConstraintLayout, an
 * avatar image, three text views and a divider. The inflate overloads inflate the layout and hand
 * its root to bind, which looks up each child by id and builds the binding only when all are
 * found. A layout lacking any required child makes bind throw a NullPointerException naming the
 * first missing id, so the fields of a returned binding are never null.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.hf.imageload.HFImageView;

public final class ItemSearchInviteBindHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInviteContent;

  @NonNull
  public final HFImageView hfInviteAvatar;

  @NonNull
  public final TextView tvInviteAlias;

  @NonNull
  public final TextView tvInviteBind;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final View vInviteDivider;

  public ItemSearchInviteBindHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInviteContent, @NonNull HFImageView hfInviteAvatar,
      @NonNull TextView tvInviteAlias, @NonNull TextView tvInviteBind,
      @NonNull TextView tvInviteDesc, @NonNull View vInviteDivider) {
    this.rootView = rootView;
    this.clInviteContent = clInviteContent;
    this.hfInviteAvatar = hfInviteAvatar;
    this.tvInviteAlias = tvInviteAlias;
    this.tvInviteBind = tvInviteBind;
    this.tvInviteDesc = tvInviteDesc;
    this.vInviteDivider = vInviteDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchInviteBindHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchInviteBindHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching through addView afterwards keeps root
    // as the layout root for bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_invite_bind_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchInviteBindHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was not found.
    missingId: {
      // clInviteContent is the root itself rather than a child, so it needs no lookup and cannot
      // be missing; a non-ConstraintLayout root fails here with a ClassCastException.
      ConstraintLayout clInviteContent = (ConstraintLayout) rootView;

      id = R.id.hf_invite_avatar;
      // findChildViewById searches below rootView, so the root's own id does not satisfy these
      // lookups.
      HFImageView hfInviteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfInviteAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invite_alias;
      TextView tvInviteAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAlias == null) {
        break missingId;
      }

      id = R.id.tv_invite_bind;
      TextView tvInviteBind = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBind == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.v_invite_divider;
      View vInviteDivider = ViewBindings.findChildViewById(rootView, id);
      if (vInviteDivider == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed.
      return new ItemSearchInviteBindHeaderBinding((ConstraintLayout) rootView, clInviteContent,
          hfInviteAvatar, tvInviteAlias, tvInviteBind, tvInviteDesc, vInviteDivider);
    }
    // For example, if tv_invite_bind is absent, the break runs with id equal to
    // R.id.tv_invite_bind, and the message ends with that resource's full name, such as one ending
    // in id/tv_invite_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
