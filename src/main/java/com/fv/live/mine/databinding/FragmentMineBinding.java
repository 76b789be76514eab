/*
 * Binds the main mine fragment layout, exposing a scroll container, a constraint Group, three
 * header image views, a status bar view, a text view and two custom page views. Both inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind runs nine id
 * lookups in sequence and constructs the binding, with the root cast to ConstraintLayout, only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first id that was
 * not found.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.fv.live.mine.widget.MinePageCenterView;
import com.fv.live.mine.widget.MinePageHeadView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView container;

  /**
   * A ConstraintLayout Group helper; setting its visibility applies that visibility to every view
   * it references.
   */
  @NonNull
  public final Group groupMineTop;

  @NonNull
  public final ImageView ivMineHeadCustomer;

  @NonNull
  public final ImageView ivMineHeadEdit;

  @NonNull
  public final ImageView ivMineHeadSetting;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvLiveCenter;

  @NonNull
  public final MinePageCenterView viewMineCenter;

  @NonNull
  public final MinePageHeadView viewMineHead;

  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView container,
      @NonNull Group groupMineTop, @NonNull ImageView ivMineHeadCustomer,
      @NonNull ImageView ivMineHeadEdit, @NonNull ImageView ivMineHeadSetting,
      @NonNull View statusBar, @NonNull TextView tvLiveCenter,
      @NonNull MinePageCenterView viewMineCenter, @NonNull MinePageHeadView viewMineHead) {
    this.rootView = rootView;
    this.container = container;
    this.groupMineTop = groupMineTop;
    this.ivMineHeadCustomer = ivMineHeadCustomer;
    this.ivMineHeadEdit = ivMineHeadEdit;
    this.ivMineHeadSetting = ivMineHeadSetting;
    this.statusBar = statusBar;
    this.tvLiveCenter = tvLiveCenter;
    this.viewMineCenter = viewMineCenter;
    this.viewMineHead = viewMineHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root rather than the parent, which bind
    // needs for its ConstraintLayout cast; attaching is left to addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Example: if container, group_mine_top and the three header icons are found but status_bar is
    // missing, id equals R.id.status_bar when the break runs. The remaining three lookups are
    // skipped, and the exception names status_bar.
    missingId: {
      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_mine_top;
      Group groupMineTop = ViewBindings.findChildViewById(rootView, id);
      if (groupMineTop == null) {
        break missingId;
      }

      id = R.id.iv_mine_head_customer;
      ImageView ivMineHeadCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadCustomer == null) {
        break missingId;
      }

      id = R.id.iv_mine_head_edit;
      ImageView ivMineHeadEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadEdit == null) {
        break missingId;
      }

      id = R.id.iv_mine_head_setting;
      ImageView ivMineHeadSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeadSetting == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_live_center;
      TextView tvLiveCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCenter == null) {
        break missingId;
      }

      id = R.id.view_mine_center;
      MinePageCenterView viewMineCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewMineCenter == null) {
        break missingId;
      }

      id = R.id.view_mine_head;
      MinePageHeadView viewMineHead = ViewBindings.findChildViewById(rootView, id);
      if (viewMineHead == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, container, groupMineTop,
          ivMineHeadCustomer, ivMineHeadEdit, ivMineHeadSetting, statusBar, tvLiveCenter,
          viewMineCenter, viewMineHead);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
