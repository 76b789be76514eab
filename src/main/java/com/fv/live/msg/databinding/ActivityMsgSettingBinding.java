/*
 * Binds the activity_msg_setting layout, exposing two RelativeLayouts, two ImageViews, a TextView,
 * the status bar view and a nested title bar binding under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind finds all seven children in a fixed order and
 * either returns a fully populated binding or throws, naming the first absent id. The fields are
 * final, so an instance keeps the views it was bound to.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class ActivityMsgSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlFriends;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MsgTitleBarBinding titlebarDefault;

  @NonNull
  public final TextView tvAddSet;

  public ActivityMsgSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivFriends, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlFriends, @NonNull View statusBar,
      @NonNull MsgTitleBarBinding titlebarDefault, @NonNull TextView tvAddSet) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivFriends = ivFriends;
    this.rlAll = rlAll;
    this.rlFriends = rlFriends;
    this.statusBar = statusBar;
    this.titlebarDefault = titlebarDefault;
    this.tvAddSet = tvAddSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. Attaching,
    // when asked, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the order iv_all, iv_friends, rl_all, rl_friends, status_bar,
      // titlebar_default, tv_add_set. If both rl_all and tv_add_set are missing, the error names
      // rl_all.
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_friends;
      ImageView ivFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivFriends == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_friends;
      RelativeLayout rlFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlFriends == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titlebar_default;
      View titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }
      // The nested binding is built before tv_add_set is checked, so its work is done even when
      // that last lookup then fails.
      MsgTitleBarBinding binding_titlebarDefault = MsgTitleBarBinding.bind(titlebarDefault);

      id = R.id.tv_add_set;
      TextView tvAddSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSet == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws a ClassCastException.
      return new ActivityMsgSettingBinding((ConstraintLayout) rootView, ivAll, ivFriends, rlAll,
          rlFriends, statusBar, binding_titlebarDefault, tvAddSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
