/*
 * Binds the dialog_connect_sequence layout: several containers, two RecyclerViews, text views, an
 * image, a placeholder view and a nested ConnectViewConnectSequenceHeadBinding. bind resolves
 * thirteen ids in a fixed order. The nested layout's view is found here and then bound by
 * ConnectViewConnectSequenceHeadBinding.bind, so a missing view inside it fails there with its own
 * message. Any missing top-level view stops the lookups and throws an NPE naming its id.
 */
package com.fv.live.connectseat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.connectseat.R;

public final class DialogConnectSequenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final FrameLayout flInvite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView lvConnectSequence;

  @NonNull
  public final RecyclerView lvLatelyInviteList;

  /**
   * A binding, not a view. Its getRoot() is the view found under rl_call_status_layout, and its
   * own fields reach that layout's children.
   */
  @NonNull
  public final ConnectViewConnectSequenceHeadBinding rlCallStatusLayout;

  @NonNull
  public final RelativeLayout rlListContent;

  @NonNull
  public final TextView sequenceTop;

  @NonNull
  public final TextView tvApplyCallAnchor;

  @NonNull
  public final TextView tvConnectSize;

  @NonNull
  public final TextView tvLatelyInvite;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Public and unchecked; callers other than bind must supply non-null views themselves.
   */
  public DialogConnectSequenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout flContent,
      @NonNull FrameLayout flInvite, @NonNull ImageView image,
      @NonNull RecyclerView lvConnectSequence, @NonNull RecyclerView lvLatelyInviteList,
      @NonNull ConnectViewConnectSequenceHeadBinding rlCallStatusLayout,
      @NonNull RelativeLayout rlListContent, @NonNull TextView sequenceTop,
      @NonNull TextView tvApplyCallAnchor, @NonNull TextView tvConnectSize,
      @NonNull TextView tvLatelyInvite, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.flContent = flContent;
    this.flInvite = flInvite;
    this.image = image;
    this.lvConnectSequence = lvConnectSequence;
    this.lvLatelyInviteList = lvLatelyInviteList;
    this.rlCallStatusLayout = rlCallStatusLayout;
    this.rlListContent = rlListContent;
    this.sequenceTop = sequenceTop;
    this.tvApplyCallAnchor = tvApplyCallAnchor;
    this.tvConnectSize = tvConnectSize;
    this.tvLatelyInvite = tvLatelyInvite;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attachment is done by addView next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectSequenceBinding bind(@NonNull View rootView) {
    // The id of each lookup is stored before it runs so the failure path can report it.
    int id;
    missingId: {
      id = R.ViewIds.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.ViewIds.fl_content;
      RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.ViewIds.fl_invite;
      FrameLayout flInvite = ViewBindings.findChildViewById(rootView, id);
      if (flInvite == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.lv_connect_sequence;
      RecyclerView lvConnectSequence = ViewBindings.findChildViewById(rootView, id);
      if (lvConnectSequence == null) {
        break missingId;
      }

      id = R.ViewIds.lv_lately_invite_list;
      RecyclerView lvLatelyInviteList = ViewBindings.findChildViewById(rootView, id);
      if (lvLatelyInviteList == null) {
        break missingId;
      }

      id = R.ViewIds.rl_call_status_layout;
      // Looked up as a plain View because it is the root of another layout. Its type is checked by
      // the nested bind, which casts it to LinearLayout.
      View rlCallStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCallStatusLayout == null) {
        break missingId;
      }
      // Can throw on its own: a missing rl_call_status or tv_call_close escapes as an NPE from the
      // nested bind, bypassing the missingId label.
      ConnectViewConnectSequenceHeadBinding binding_rlCallStatusLayout = ConnectViewConnectSequenceHeadBinding.bind(rlCallStatusLayout);

      // Lookups resume after the nested bind; if it threw, none of the views from rl_list_content
      // on are checked.
      id = R.ViewIds.rl_list_content;
      RelativeLayout rlListContent = ViewBindings.findChildViewById(rootView, id);
      if (rlListContent == null) {
        break missingId;
      }

      id = R.ViewIds.sequence_top;
      TextView sequenceTop = ViewBindings.findChildViewById(rootView, id);
      if (sequenceTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_apply_call_anchor;
      TextView tvApplyCallAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCallAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_connect_size;
      TextView tvConnectSize = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lately_invite;
      TextView tvLatelyInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyInvite == null) {
        break missingId;
      }

      id = R.ViewIds.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // All thirteen lookups and the nested bind have succeeded; the root cast requires a
      // ConstraintLayout.
      return new DialogConnectSequenceBinding((ConstraintLayout) rootView, emptyLayout, flContent,
          flInvite, image, lvConnectSequence, lvLatelyInviteList, binding_rlCallStatusLayout,
          rlListContent, sequenceTop, tvApplyCallAnchor, tvConnectSize, tvLatelyInvite,
          viewPlaceHolder);
    }
    // Example: a layout without tv_connect_size breaks here with id equal to that view's id, after
    // the nested layout was already bound and then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
