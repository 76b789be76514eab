/*
 * Binds the reward activity layout so callers reach its views through fields instead of repeated
 * id lookups. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up the list, status bar, time text and title bar by id, then stores
 * them with the root in final fields. The static methods construct an instance only after all four
 * lookups return a view; otherwise bind throws naming the first id that was not found.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineRewardActivityBinding implements ViewBinding {
  /**
   * Holds the same object bind receives, cast to LinearLayout; a layout whose root is another type
   * fails at that cast with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView myrcvList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  public ActivityMineRewardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myrcvList, @NonNull View statusBar, @NonNull TextView tvTime,
      @NonNull CustomTitleBarView viewTitleBar) {
    this.rootView = rootView;
    this.myrcvList = myrcvList;
    this.statusBar = statusBar;
    this.tvTime = tvTime;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineRewardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRewardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root receives layout params from it; attaching
    // happens in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_reward_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineRewardActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order myrcv_list, status_bar, tvTime, view_title_bar, and the first null
    // ends the search.
    missingId: {
      id = R.id.myrcv_list;
      RecyclerView myrcvList = ViewBindings.findChildViewById(rootView, id);
      if (myrcvList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      return new ActivityMineRewardActivityBinding((LinearLayout) rootView, myrcvList, statusBar,
          tvTime, viewTitleBar);
    }
    // getResourceName gives the full package:type/entry name of the id still held in id, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
