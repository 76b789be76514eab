/*
 * Holds typed references to the activity_noble_privilege_setting layout: a ConstraintLayout root
 * and seventeen views inside it, including nested ConstraintLayout containers, image views, text
 * views, plain divider views, a constraint Group and a title bar. The inflate overloads inflate
 * the layout and hand its root to bind; bind can also be used on a root inflated elsewhere. bind
 * resolves every view by id in a fixed order and either returns a complete binding or throws
 * naming the first missing id.
 */
package com.fv.live.settings.databinding;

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

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityNoblePrivilegeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint Group draws nothing itself; visibility set on it is applied by ConstraintLayout
   * to the views it references, so code can show or hide those views in one call.
   */
  @NonNull
  public final Group groupMystery;

  @NonNull
  public final ImageView ivChatRangeArrow;

  @NonNull
  public final ImageView ivMysteryEntry;

  @NonNull
  public final ImageView ivMysteryIdentity;

  @NonNull
  public final ImageView ivMysteryMessage;

  @NonNull
  public final ImageView ivMysteryRank;

  /**
   * mysteryDivider, statusBar and titleDivider are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View mysteryDivider;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvChatRange;

  @NonNull
  public final TextView tvChatRangeTitle;

  /**
   * These ConstraintLayout fields are nested containers below the root and are distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout viewChatRange;

  @NonNull
  public final ConstraintLayout viewMysteryEntry;

  @NonNull
  public final ConstraintLayout viewMysteryIdentity;

  @NonNull
  public final ConstraintLayout viewMysteryMessage;

  @NonNull
  public final ConstraintLayout viewMysteryRank;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  /**
   * Stores the eighteen references as given and checks nothing; only bind ensures that each one
   * was actually found in the layout.
   */
  public ActivityNoblePrivilegeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMystery, @NonNull ImageView ivChatRangeArrow,
      @NonNull ImageView ivMysteryEntry, @NonNull ImageView ivMysteryIdentity,
      @NonNull ImageView ivMysteryMessage, @NonNull ImageView ivMysteryRank,
      @NonNull View mysteryDivider, @NonNull View statusBar, @NonNull View titleDivider,
      @NonNull TextView tvChatRange, @NonNull TextView tvChatRangeTitle,
      @NonNull ConstraintLayout viewChatRange, @NonNull ConstraintLayout viewMysteryEntry,
      @NonNull ConstraintLayout viewMysteryIdentity, @NonNull ConstraintLayout viewMysteryMessage,
      @NonNull ConstraintLayout viewMysteryRank, @NonNull CustomTitleBarView viewTitleBar) {
    this.rootView = rootView;
    this.groupMystery = groupMystery;
    this.ivChatRangeArrow = ivChatRangeArrow;
    this.ivMysteryEntry = ivMysteryEntry;
    this.ivMysteryIdentity = ivMysteryIdentity;
    this.ivMysteryMessage = ivMysteryMessage;
    this.ivMysteryRank = ivMysteryRank;
    this.mysteryDivider = mysteryDivider;
    this.statusBar = statusBar;
    this.titleDivider = titleDivider;
    this.tvChatRange = tvChatRange;
    this.tvChatRangeTitle = tvChatRangeTitle;
    this.viewChatRange = viewChatRange;
    this.viewMysteryEntry = viewMysteryEntry;
    this.viewMysteryIdentity = viewMysteryIdentity;
    this.viewMysteryMessage = viewMysteryMessage;
    this.viewMysteryRank = viewMysteryRank;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoblePrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoblePrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create layout params matching it, while
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_noble_privilege_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoblePrivilegeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming exactly the view that was
    // not found; for example, if view_mystery_entry is absent, the exception names that id and the
    // remaining lookups are never run.
    missingId: {
      id = R.id.group_mystery;
      // findChildViewById is generic and returns the type of the receiving variable, so a view
      // that has this id but a different class fails here with ClassCastException rather than
      // reaching the null check.
      Group groupMystery = ViewBindings.findChildViewById(rootView, id);
      if (groupMystery == null) {
        break missingId;
      }

      id = R.id.iv_chat_range_arrow;
      ImageView ivChatRangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRangeArrow == null) {
        break missingId;
      }

      id = R.id.iv_mystery_entry;
      ImageView ivMysteryEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteryEntry == null) {
        break missingId;
      }

      id = R.id.iv_mystery_identity;
      ImageView ivMysteryIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteryIdentity == null) {
        break missingId;
      }

      id = R.id.iv_mystery_message;
      ImageView ivMysteryMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteryMessage == null) {
        break missingId;
      }

      id = R.id.iv_mystery_rank;
      ImageView ivMysteryRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMysteryRank == null) {
        break missingId;
      }

      id = R.id.mystery_divider;
      View mysteryDivider = ViewBindings.findChildViewById(rootView, id);
      if (mysteryDivider == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_chat_range;
      TextView tvChatRange = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRange == null) {
        break missingId;
      }

      id = R.id.tv_chat_range_title;
      TextView tvChatRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRangeTitle == null) {
        break missingId;
      }

      id = R.id.view_chat_range;
      ConstraintLayout viewChatRange = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRange == null) {
        break missingId;
      }

      id = R.id.view_mystery_entry;
      ConstraintLayout viewMysteryEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewMysteryEntry == null) {
        break missingId;
      }

      id = R.id.view_mystery_identity;
      ConstraintLayout viewMysteryIdentity = ViewBindings.findChildViewById(rootView, id);
      if (viewMysteryIdentity == null) {
        break missingId;
      }

      id = R.id.view_mystery_message;
      ConstraintLayout viewMysteryMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMysteryMessage == null) {
        break missingId;
      }

      id = R.id.view_mystery_rank;
      ConstraintLayout viewMysteryRank = ViewBindings.findChildViewById(rootView, id);
      if (viewMysteryRank == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityNoblePrivilegeSettingBinding((ConstraintLayout) rootView, groupMystery,
          ivChatRangeArrow, ivMysteryEntry, ivMysteryIdentity, ivMysteryMessage, ivMysteryRank,
          mysteryDivider, statusBar, titleDivider, tvChatRange, tvChatRangeTitle, viewChatRange,
          viewMysteryEntry, viewMysteryIdentity, viewMysteryMessage, viewMysteryRank, viewTitleBar);
    }
    // getResourceName converts the integer id into its package-qualified resource name, so the
    // exception message names the view in readable form rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
