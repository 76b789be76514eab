/*
 * Gives typed access to the views of the push settings layout: five icons, six row containers, a
 * plain View under status_bar, the title bar and a status text. inflate builds
 * R.layout.activity_push_setting and passes its root to bind, and bind can also be called on a
 * view inflated elsewhere. bind resolves the fourteen child views by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. So bind never returns a
 * binding with a null field.
 */
package com.fv.live.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.settings.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDnd;

  @NonNull
  public final ImageView ivFollowDynamic;

  @NonNull
  public final ImageView ivFollowLive;

  @NonNull
  public final ImageView ivNewFollow;

  @NonNull
  public final ImageView ivPrivateMessage;

  @NonNull
  public final RelativeLayout rowDnd;

  @NonNull
  public final RelativeLayout rowFollowDynamic;

  @NonNull
  public final RelativeLayout rowFollowLive;

  @NonNull
  public final RelativeLayout rowNewFollow;

  @NonNull
  public final RelativeLayout rowPrivateMessage;

  @NonNull
  public final RelativeLayout rowPushSetting;

  /**
   * Held only as a plain View, so callers need a cast to use any type-specific methods on it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final CustomTitleBarView titlebar;

  @NonNull
  public final TextView tvPushStatus;

  /**
   * Assigns the views unchecked. Only bind verifies that they exist before calling this.
   */
  public ActivityPushSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDnd,
      @NonNull ImageView ivFollowDynamic, @NonNull ImageView ivFollowLive,
      @NonNull ImageView ivNewFollow, @NonNull ImageView ivPrivateMessage,
      @NonNull RelativeLayout rowDnd, @NonNull RelativeLayout rowFollowDynamic,
      @NonNull RelativeLayout rowFollowLive, @NonNull RelativeLayout rowNewFollow,
      @NonNull RelativeLayout rowPrivateMessage, @NonNull RelativeLayout rowPushSetting,
      @NonNull View statusBar, @NonNull CustomTitleBarView titlebar, @NonNull TextView tvPushStatus) {
    this.rootView = rootView;
    this.ivDnd = ivDnd;
    this.ivFollowDynamic = ivFollowDynamic;
    this.ivFollowLive = ivFollowLive;
    this.ivNewFollow = ivNewFollow;
    this.ivPrivateMessage = ivPrivateMessage;
    this.rowDnd = rowDnd;
    this.rowFollowDynamic = rowFollowDynamic;
    this.rowFollowLive = rowFollowLive;
    this.rowNewFollow = rowNewFollow;
    this.rowPrivateMessage = rowPrivateMessage;
    this.rowPushSetting = rowPushSetting;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvPushStatus = tvPushStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. When attachToParent is true, the root is added to the parent by hand afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break.
    int id;
    // Any null lookup jumps past the return to the exception code below and skips the remaining
    // checks. The reported ID is therefore the first missing one in this order; for example, if
    // row_dnd and tv_push_status are both absent, row_dnd is named.
    missingId: {
      id = R.id.iv_dnd;
      ImageView ivDnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDnd == null) {
        break missingId;
      }

      id = R.id.iv_follow_dynamic;
      ImageView ivFollowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowDynamic == null) {
        break missingId;
      }

      id = R.id.iv_follow_live;
      ImageView ivFollowLive = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowLive == null) {
        break missingId;
      }

      id = R.id.iv_new_follow;
      ImageView ivNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFollow == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView ivPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.id.row_dnd;
      RelativeLayout rowDnd = ViewBindings.findChildViewById(rootView, id);
      if (rowDnd == null) {
        break missingId;
      }

      id = R.id.row_follow_dynamic;
      RelativeLayout rowFollowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowDynamic == null) {
        break missingId;
      }

      id = R.id.row_follow_live;
      RelativeLayout rowFollowLive = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowLive == null) {
        break missingId;
      }

      id = R.id.row_new_follow;
      RelativeLayout rowNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (rowNewFollow == null) {
        break missingId;
      }

      id = R.id.row_private_message;
      RelativeLayout rowPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivateMessage == null) {
        break missingId;
      }

      id = R.id.row_push_setting;
      RelativeLayout rowPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (rowPushSetting == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Same ID constant as the title bar in the privacy settings binding. The lookup only
      // searches beneath rootView, so each layout resolves its own view.
      id = R.id.titlebar;
      CustomTitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_push_status;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. A rootView that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityPushSettingBinding((LinearLayout) rootView, ivDnd, ivFollowDynamic,
          ivFollowLive, ivNewFollow, ivPrivateMessage, rowDnd, rowFollowDynamic, rowFollowLive,
          rowNewFollow, rowPrivateMessage, rowPushSetting, statusBar, titlebar, tvPushStatus);
    }
    // id still holds the ID of the first missing view. Its full resource name is put into the
    // message so the failure points at a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
