/*
 * Gives callers typed references to the views of the item_pk_seat layout. Both inflate overloads
 * build the layout and pass its new root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up six required children by ID and hands them, with the root, to the
 * constructor. bind returns only after every lookup succeeds, so all seven fields are non-null
 * once a binding exists, and being final they stay on the same views.
 */
package com.fv.live.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.pk.R;
import com.fv.live.pk.widget.PKSelectTeamView;
import com.hf.imageload.HFImageView;

public final class ItemPkSeatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hfPkConnectStatus;

  @NonNull
  public final TextView hfPkInviteName;

  @NonNull
  public final TextView hfPkInviteRid;

  @NonNull
  public final HFImageView hfPkSeatAvatar;

  @NonNull
  public final HFImageView hfPkSeatHost;

  @NonNull
  public final PKSelectTeamView layoutPkTeam;

  /**
   * Parameters follow field order. Three TextViews and two HFImageViews share types, so swapping
   * two of them would still compile but bind the wrong view.
   */
  public ItemPkSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hfPkConnectStatus, @NonNull TextView hfPkInviteName,
      @NonNull TextView hfPkInviteRid, @NonNull HFImageView hfPkSeatAvatar,
      @NonNull HFImageView hfPkSeatHost, @NonNull PKSelectTeamView layoutPkTeam) {
    this.rootView = rootView;
    this.hfPkConnectStatus = hfPkConnectStatus;
    this.hfPkInviteName = hfPkInviteName;
    this.hfPkInviteRid = hfPkInviteRid;
    this.hfPkSeatAvatar = hfPkSeatAvatar;
    this.hfPkSeatHost = hfPkSeatHost;
    this.layoutPkTeam = layoutPkTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root instead of parent,
    // while a non-null parent still supplies matching LayoutParams. Attaching is done separately,
    // so bind always receives that root, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pk_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSeatBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before searching, so a break leaves id set to the ID just missed.
    // Example: if hf_pk_invite_rid is absent, the first two lookups succeed, id ends as
    // R.id.hf_pk_invite_rid, and control falls through to the throw below.
    missingId: {
      id = R.id.hf_pk_connect_status;
      TextView hfPkConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (hfPkConnectStatus == null) {
        break missingId;
      }

      id = R.id.hf_pk_invite_name;
      TextView hfPkInviteName = ViewBindings.findChildViewById(rootView, id);
      if (hfPkInviteName == null) {
        break missingId;
      }

      id = R.id.hf_pk_invite_rid;
      TextView hfPkInviteRid = ViewBindings.findChildViewById(rootView, id);
      if (hfPkInviteRid == null) {
        break missingId;
      }

      id = R.id.hf_pk_seat_avatar;
      HFImageView hfPkSeatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hfPkSeatAvatar == null) {
        break missingId;
      }

      id = R.id.hf_pk_seat_host;
      HFImageView hfPkSeatHost = ViewBindings.findChildViewById(rootView, id);
      if (hfPkSeatHost == null) {
        break missingId;
      }

      id = R.id.layout_pk_team;
      PKSelectTeamView layoutPkTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkTeam == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ItemPkSeatBinding((ConstraintLayout) rootView, hfPkConnectStatus, hfPkInviteName,
          hfPkInviteRid, hfPkSeatAvatar, hfPkSeatHost, layoutPkTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
