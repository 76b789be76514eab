/*
 * Binds the sticky note layout, whose FrameLayout root holds an image background, a close image, a
 * content container and a DraweeTextView. bind resolves those four children by id and stores the
 * root twice, as rootView and as rootFl. Both inflate overloads build the tree from
 * R.layout.layout_sticky_note_view and delegate to bind.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public final class LayoutStickyNoteViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HFImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final DraweeTextView editText;

  /**
   * The same object as rootView. It is not looked up by id, because ViewBindings.findChildViewById
   * searches only the views below the root and never the root itself.
   */
  @NonNull
  public final FrameLayout rootFl;

  public LayoutStickyNoteViewBinding(@NonNull FrameLayout rootView, @NonNull HFImageView bg,
      @NonNull ImageView close, @NonNull FrameLayout contentView, @NonNull DraweeTextView editText,
      @NonNull FrameLayout rootFl) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.contentView = contentView;
    this.editText = editText;
    this.rootFl = rootFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sticky_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyNoteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg;
      HFImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      DraweeTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root itself becomes rootFl rather than being found by id, so no missing-view check
      // applies to it. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootFl = (FrameLayout) rootView;

      return new LayoutStickyNoteViewBinding((FrameLayout) rootView, bg, close, contentView,
          editText, rootFl);
    }
    // Reached only through a break, with id holding the first of bg, close, content_view and
    // edit_text that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
