/*
 * Gives typed access to the new_reminder_layout, a ConstraintLayout root with seven required
 * descendants: a LinearLayout, two plain Views, an ImageView and three TextViews. The inflate
 * overloads build the tree and call bind. bind checks the ids in the order ll_title,
 * reminder_bg_title, reminder_head, view_body, warn_confirm, warn_content, warn_title, and throws
 * a NullPointerException naming the first id it cannot find. The binding is built only when all
 * seven resolve.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class NewReminderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as View rather than a subclass, so any widget may carry reminder_bg_title; the same
   * holds for viewBody.
   */
  @NonNull
  public final View reminderBgTitle;

  @NonNull
  public final ImageView reminderHead;

  @NonNull
  public final View viewBody;

  @NonNull
  public final TextView warnConfirm;

  @NonNull
  public final TextView warnContent;

  @NonNull
  public final TextView warnTitle;

  /**
   * Does no null checks of its own; bind reaches it only after every lookup has succeeded.
   */
  public NewReminderLayoutBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout llTitle,
      @NonNull View reminderBgTitle, @NonNull ImageView reminderHead, @NonNull View viewBody,
      @NonNull TextView warnConfirm, @NonNull TextView warnContent, @NonNull TextView warnTitle) {
    this.root = root;
    this.llTitle = llTitle;
    this.reminderBgTitle = reminderBgTitle;
    this.reminderHead = reminderHead;
    this.viewBody = viewBody;
    this.warnConfirm = warnConfirm;
    this.warnContent = warnContent;
    this.warnTitle = warnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the ConstraintLayout that bind casts. Attaching is
    // done afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReminderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the failed view. For
    // example, with warn_content absent, ll_title through warn_confirm resolve and the error names
    // warn_content.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.reminder_bg_title;
      View reminderBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderBgTitle == null) {
        break missingId;
      }

      id = R.id.reminder_head;
      ImageView reminderHead = ViewBindings.findChildViewById(rootView, id);
      if (reminderHead == null) {
        break missingId;
      }

      id = R.id.view_body;
      View viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.warn_confirm;
      TextView warnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (warnConfirm == null) {
        break missingId;
      }

      id = R.id.warn_content;
      TextView warnContent = ViewBindings.findChildViewById(rootView, id);
      if (warnContent == null) {
        break missingId;
      }

      id = R.id.warn_title;
      TextView warnTitle = ViewBindings.findChildViewById(rootView, id);
      if (warnTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing id is reported before a root
      // of the wrong type would raise ClassCastException.
      return new NewReminderLayoutBinding((ConstraintLayout) rootView, llTitle, reminderBgTitle,
          reminderHead, viewBody, warnConfirm, warnContent, warnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
