/*
 * Wraps the item_shudong_detail_section layout so that callers get its five child views as typed,
 * non-null fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * every child under the root and stops at the first absent one, so any binding it returns has
 * every field set. The layout root must be a ConstraintLayout, because bind casts to it. Each
 * instance holds only final view references and shares no other state.
 */
package com.fv.live.shudong.databinding;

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

import com.fv.live.shudong.R;

public final class ItemShudongDetailSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteHint;

  @NonNull
  public final ImageView deleteHintClose;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView summoned;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as given and checks none of them, so only instances built through
   * bind carry the guarantee that every child was found.
   */
  public ItemShudongDetailSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteHint, @NonNull ImageView deleteHintClose, @NonNull TextView hint,
      @NonNull TextView summoned, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteHint = deleteHint;
    this.deleteHintClose = deleteHintClose;
    this.hint = hint;
    this.summoned = summoned;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShudongDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent LayoutParams, so use the
    // three-argument overload when the row will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShudongDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies LayoutParams, and attaching is done
    // separately below when the caller asks for it.
    View root = inflater.inflate(R.layout.item_shudong_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShudongDetailSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.deleteHint;
      LinearLayout deleteHint = ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      id = R.ViewIds.deleteHintClose;
      ImageView deleteHintClose = ViewBindings.findChildViewById(rootView, id);
      if (deleteHintClose == null) {
        break missingId;
      }

      id = R.ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.ViewIds.summoned;
      TextView summoned = ViewBindings.findChildViewById(rootView, id);
      if (summoned == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout, even when all five children were found.
      return new ItemShudongDetailSectionBinding((ConstraintLayout) rootView, deleteHint,
          deleteHintClose, hint, summoned, title);
    }
    // If deleteHint and deleteHintClose are found but hint is not, id still holds R.ViewIds.hint
    // here, so getResourceName names that id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
