/*
 * Binds the activity_msg_contacts layout: an edit text, the status bar view, a TabLayout, a nested
 * title bar binding and a ViewPager2 under a ConstraintLayout root. Callers either call inflate,
 * which creates the layout and forwards its root to bind, or bind an existing root. bind resolves
 * the children in declaration order and constructs the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.msg.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMsgContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edittext;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MsgTitleBarBinding titlebarDefault;

  @NonNull
  public final ViewPager2 vp2;

  public ActivityMsgContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edittext, @NonNull View statusBar, @NonNull TabLayout tablayout,
      @NonNull MsgTitleBarBinding titlebarDefault, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.statusBar = statusBar;
    this.tablayout = tablayout;
    this.titlebarDefault = titlebarDefault;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind needs;
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_msg_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.edittext;
      AppCompatEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.titlebar_default;
      View titlebarDefault = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDefault == null) {
        break missingId;
      }
      // The title bar is wrapped before vp2 is checked, so for a layout missing vp2 the nested
      // bind still runs first and the outer bind then fails on vp2.
      MsgTitleBarBinding binding_titlebarDefault = MsgTitleBarBinding.bind(titlebarDefault);

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityMsgContactsBinding((ConstraintLayout) rootView, edittext, statusBar,
          tablayout, binding_titlebarDefault, vp2);
    }
    // For example, a layout without tablayout leaves id at R.id.tablayout, so the message ends in
    // id/tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
