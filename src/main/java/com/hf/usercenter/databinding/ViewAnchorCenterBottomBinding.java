/*
 * Wraps the inflated view_anchor_center_bottom layout in an object holding typed references to its
 * seventeen child views plus the root. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an existing view to bind directly. bind
 * resolves every child by id in a fixed order and calls the constructor only after all are found,
 * so any instance it returns has every field filled. A layout lacking one of the ids yields a
 * NullPointerException naming that id instead of a partly filled object.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

/**
 * Every field is final and is set once in the constructor, so binding another view needs a new
 * object from bind.
 */
public final class ViewAnchorCenterBottomBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot hands back this same
   * instance.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnchorBackstage;

  @NonNull
  public final ConstraintLayout clAnchorItem;

  /**
   * The three Group fields are ConstraintLayout helpers: setting visibility on a Group applies it
   * to every view that Group references in the layout.
   */
  @NonNull
  public final Group groupAnchorFas;

  @NonNull
  public final Group groupAnchorGuard;

  @NonNull
  public final Group groupAnchorManager;

  @NonNull
  public final ImageView ivAnchorBackstage;

  @NonNull
  public final ImageView ivAnchorBackstageMore;

  @NonNull
  public final ImageView ivAnchorFans;

  @NonNull
  public final ImageView ivAnchorFansMore;

  @NonNull
  public final ImageView ivAnchorGuard;

  @NonNull
  public final ImageView ivAnchorGuardMore;

  @NonNull
  public final ImageView ivAnchorRoomManager;

  @NonNull
  public final ImageView ivAnchorRoomManagerMore;

  @NonNull
  public final TextView tvAnchorBackstage;

  @NonNull
  public final TextView tvAnchorFans;

  @NonNull
  public final TextView tvAnchorGuard;

  @NonNull
  public final TextView tvAnchorRoomManager;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument was
   * found, so direct callers must keep that rule themselves.
   */
  public ViewAnchorCenterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchorBackstage, @NonNull ConstraintLayout clAnchorItem,
      @NonNull Group groupAnchorFas, @NonNull Group groupAnchorGuard,
      @NonNull Group groupAnchorManager, @NonNull ImageView ivAnchorBackstage,
      @NonNull ImageView ivAnchorBackstageMore, @NonNull ImageView ivAnchorFans,
      @NonNull ImageView ivAnchorFansMore, @NonNull ImageView ivAnchorGuard,
      @NonNull ImageView ivAnchorGuardMore, @NonNull ImageView ivAnchorRoomManager,
      @NonNull ImageView ivAnchorRoomManagerMore, @NonNull TextView tvAnchorBackstage,
      @NonNull TextView tvAnchorFans, @NonNull TextView tvAnchorGuard,
      @NonNull TextView tvAnchorRoomManager) {
    this.rootView = rootView;
    this.clAnchorBackstage = clAnchorBackstage;
    this.clAnchorItem = clAnchorItem;
    this.groupAnchorFas = groupAnchorFas;
    this.groupAnchorGuard = groupAnchorGuard;
    this.groupAnchorManager = groupAnchorManager;
    this.ivAnchorBackstage = ivAnchorBackstage;
    this.ivAnchorBackstageMore = ivAnchorBackstageMore;
    this.ivAnchorFans = ivAnchorFans;
    this.ivAnchorFansMore = ivAnchorFansMore;
    this.ivAnchorGuard = ivAnchorGuard;
    this.ivAnchorGuardMore = ivAnchorGuardMore;
    this.ivAnchorRoomManager = ivAnchorRoomManager;
    this.ivAnchorRoomManagerMore = ivAnchorRoomManagerMore;
    this.tvAnchorBackstage = tvAnchorBackstage;
    this.tvAnchorFans = tvAnchorFans;
    this.tvAnchorGuard = tvAnchorGuard;
    this.tvAnchorRoomManager = tvAnchorRoomManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root gets no layout params from a
   * parent until a caller adds it somewhere.
   */
  @NonNull
  public static ViewAnchorCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewAnchorCenterBottomBinding.inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewAnchorCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type from the root's attributes, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.view_anchor_center_bottom, parent, false);
    // addView runs before bind, so if bind then throws, root is left added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewAnchorCenterBottomBinding.bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere;
   * rootView itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ViewAnchorCenterBottomBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found; if the first four lookups succeed and group_anchor_manager is absent, the message
      // names group_anchor_manager and the later ids are never searched.
      id = R.ViewIds.cl_anchor_backstage;
      ConstraintLayout clAnchorBackstage = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorBackstage == null) {
        break missingId;
      }

      id = R.ViewIds.cl_anchor_item;
      ConstraintLayout clAnchorItem = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorItem == null) {
        break missingId;
      }

      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here rather than breaking out.
      id = R.ViewIds.group_anchor_fas;
      Group groupAnchorFas = ViewBindings.findChildViewById(rootView, id);
      if (groupAnchorFas == null) {
        break missingId;
      }

      id = R.ViewIds.group_anchor_guard;
      Group groupAnchorGuard = ViewBindings.findChildViewById(rootView, id);
      if (groupAnchorGuard == null) {
        break missingId;
      }

      id = R.ViewIds.group_anchor_manager;
      Group groupAnchorManager = ViewBindings.findChildViewById(rootView, id);
      if (groupAnchorManager == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_backstage;
      ImageView ivAnchorBackstage = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorBackstage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_backstage_more;
      ImageView ivAnchorBackstageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorBackstageMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_fans;
      ImageView ivAnchorFans = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorFans == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_fans_more;
      ImageView ivAnchorFansMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorFansMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_guard;
      ImageView ivAnchorGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorGuard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_guard_more;
      ImageView ivAnchorGuardMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorGuardMore == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_room_manager;
      ImageView ivAnchorRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorRoomManager == null) {
        break missingId;
      }

      id = R.ViewIds.iv_anchor_room_manager_more;
      ImageView ivAnchorRoomManagerMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorRoomManagerMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anchor_backstage;
      TextView tvAnchorBackstage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorBackstage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anchor_fans;
      TextView tvAnchorFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorFans == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anchor_guard;
      TextView tvAnchorGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorGuard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anchor_room_manager;
      TextView tvAnchorRoomManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorRoomManager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new ViewAnchorCenterBottomBinding((ConstraintLayout) rootView, clAnchorBackstage,
          clAnchorItem, groupAnchorFas, groupAnchorGuard, groupAnchorManager, ivAnchorBackstage,
          ivAnchorBackstageMore, ivAnchorFans, ivAnchorFansMore, ivAnchorGuard, ivAnchorGuardMore,
          ivAnchorRoomManager, ivAnchorRoomManagerMore, tvAnchorBackstage, tvAnchorFans,
          tvAnchorGuard, tvAnchorRoomManager);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message; it
    // can itself throw Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
