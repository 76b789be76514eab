/*
 * Binds the dialog_radio_game_play_intro layout, whose root is a NestedScrollView, to eighteen
 * typed child fields plus the root. inflate creates the tree without attaching it and hands it to
 * bind. bind finds each required child by id in a fixed order and stops at the first miss,
 * throwing a NullPointerException with that id's resource name. The root is not looked up: it
 * fills both root and nsvScroll. Besides platform and androidx widgets, two fields use
 * project-specific view classes that must match the layout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.ScrolledEditText;
import com.hf.baselib.widget.FixDragLayout;

public final class DialogRadioGamePlayIntroBinding implements ViewBinding {

  /**
   * This is the same object as nsvScroll, because bind passes rootView for both.
   */
  public final NestedScrollView root;

  @NonNull public final ConstraintLayout clRoot;

  /**
   * The layout entry for this id must be a ScrolledEditText or a subclass of it. Otherwise the
   * typed assignment in bind throws a ClassCastException rather than taking the missing-id path.
   */
  @NonNull public final ScrolledEditText etPlayIntroMessage;

  @NonNull public final EditText etPlayIntroRoomTitle;

  /**
   * The same type rule applies here for FixDragLayout: a mismatching class in the layout fails
   * with a ClassCastException during bind.
   */
  @NonNull public final FixDragLayout flPosterAlbumList;

  @NonNull public final ImageView ivPlayIntroIcon;

  /**
   * No lookup produces this field, so a layout change can never make it the reported missing id.
   */
  @NonNull public final NestedScrollView nsvScroll;

  @NonNull public final RecyclerView rvPosterAlbumList;

  @NonNull public final TextView tvEdit;

  @NonNull public final TextView tvPlayIntroSave;

  @NonNull public final TextView tvPlayIntroTitle;

  @NonNull public final TextView tvPosterAlbumTitle;

  @NonNull public final TextView tvPosterRequirement;

  @NonNull public final TextView tvRoomPlayIntroTitle;

  @NonNull public final TextView tvRoomTag;

  @NonNull public final View vPostBg;

  @NonNull public final View vPosterBgBottomView;

  @NonNull public final View vRoomPlayIntroTitleBg;

  @NonNull public final View vTagArrow;

  /**
   * There are nineteen parameters, with runs of the same type: seven TextViews, four plain Views,
   * and two NestedScrollViews. Swapping two of the same type still compiles but wires fields to
   * the wrong views, so the order here must match the call in bind exactly.
   */
  public DialogRadioGamePlayIntroBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout clRoot, @NonNull ScrolledEditText etPlayIntroMessage,
      @NonNull EditText etPlayIntroRoomTitle, @NonNull FixDragLayout flPosterAlbumList,
      @NonNull ImageView ivPlayIntroIcon, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvPosterAlbumList, @NonNull TextView tvEdit,
      @NonNull TextView tvPlayIntroSave, @NonNull TextView tvPlayIntroTitle,
      @NonNull TextView tvPosterAlbumTitle, @NonNull TextView tvPosterRequirement,
      @NonNull TextView tvRoomPlayIntroTitle, @NonNull TextView tvRoomTag, @NonNull View vPostBg,
      @NonNull View vPosterBgBottomView, @NonNull View vRoomPlayIntroTitleBg,
      @NonNull View vTagArrow) {
    this.root = root;
    this.clRoot = clRoot;
    this.etPlayIntroMessage = etPlayIntroMessage;
    this.etPlayIntroRoomTitle = etPlayIntroRoomTitle;
    this.flPosterAlbumList = flPosterAlbumList;
    this.ivPlayIntroIcon = ivPlayIntroIcon;
    this.nsvScroll = nsvScroll;
    this.rvPosterAlbumList = rvPosterAlbumList;
    this.tvEdit = tvEdit;
    this.tvPlayIntroSave = tvPlayIntroSave;
    this.tvPlayIntroTitle = tvPlayIntroTitle;
    this.tvPosterAlbumTitle = tvPosterAlbumTitle;
    this.tvPosterRequirement = tvPosterRequirement;
    this.tvRoomPlayIntroTitle = tvRoomPlayIntroTitle;
    this.tvRoomTag = tvRoomTag;
    this.vPostBg = vPostBg;
    this.vPosterBgBottomView = vPosterBgBottomView;
    this.vRoomPlayIntroTitleBg = vRoomPlayIntroTitleBg;
    this.vTagArrow = vTagArrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioGamePlayIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the NestedScrollView's own layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioGamePlayIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so attachToParent true with a null parent fails
    // there. When the parent is non-null, it is used just to derive layout params.
    View root = inflater.inflate(R.layout.dialog_radio_game_play_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGamePlayIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the statements below, so when several ids are missing only the
    // earliest one in that order appears in the exception.
    missingId: {
      id = R.id.cl_root;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another type under this id raises a ClassCastException, not the
      // NullPointerException below.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_play_intro_message;
      ScrolledEditText etPlayIntroMessage = ViewBindings.findChildViewById(rootView, id);
      if (etPlayIntroMessage == null) {
        break missingId;
      }

      id = R.id.et_play_intro_room_title;
      EditText etPlayIntroRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPlayIntroRoomTitle == null) {
        break missingId;
      }

      id = R.id.fl_poster_album_list;
      FixDragLayout flPosterAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (flPosterAlbumList == null) {
        break missingId;
      }

      id = R.id.iv_play_intro_icon;
      ImageView ivPlayIntroIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIntroIcon == null) {
        break missingId;
      }

      // The root view itself is the nsv_scroll view.
      NestedScrollView nsvScroll = (NestedScrollView) rootView;

      // At this point rootView has already been cast to NestedScrollView, so a root of any other
      // type has failed before the remaining lookups.
      id = R.id.rv_poster_album_list;
      RecyclerView rvPosterAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_play_intro_save;
      TextView tvPlayIntroSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntroSave == null) {
        break missingId;
      }

      id = R.id.tv_play_intro_title;
      TextView tvPlayIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_poster_album_title;
      TextView tvPosterAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_poster_requirement;
      TextView tvPosterRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterRequirement == null) {
        break missingId;
      }

      id = R.id.tv_room_play_intro_title;
      TextView tvRoomPlayIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPlayIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      TextView tvRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.v_post_bg;
      View vPostBg = ViewBindings.findChildViewById(rootView, id);
      if (vPostBg == null) {
        break missingId;
      }

      id = R.id.v_poster_bg_bottom_view;
      View vPosterBgBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vPosterBgBottomView == null) {
        break missingId;
      }

      id = R.id.v_room_play_intro_title_bg;
      View vRoomPlayIntroTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vRoomPlayIntroTitleBg == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every field the constructor needs is non-null.
      id = R.id.v_tag_arrow;
      View vTagArrow = ViewBindings.findChildViewById(rootView, id);
      if (vTagArrow == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as root and once as nsvScroll, so both
      // fields refer to a single view.
      return new DialogRadioGamePlayIntroBinding((NestedScrollView) rootView, clRoot,
          etPlayIntroMessage, etPlayIntroRoomTitle, flPosterAlbumList, ivPlayIntroIcon, nsvScroll,
          rvPosterAlbumList, tvEdit, tvPlayIntroSave, tvPlayIntroTitle, tvPosterAlbumTitle,
          tvPosterRequirement, tvRoomPlayIntroTitle, tvRoomTag, vPostBg, vPosterBgBottomView,
          vRoomPlayIntroTitleBg, vTagArrow);
    }
    // id holds the id of the failed lookup, which getResourceName turns into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
