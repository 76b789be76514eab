/*
 * Inflates or wraps the forward_friends layout: a ConstraintLayout root with a search area made of
 * an EditText, two ImageViews and a RelativeLayout, plus a RecyclerView and a plain View. inflate
 * creates the tree and passes it to bind. bind checks all six child ids in order before
 * constructing, so every field of an instance is non-null. The container field is not a separate
 * child but the root itself, so container and rootView refer to one object.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class ForwardFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editSearchText;

  @NonNull
  public final ImageView imgSearchCancelX;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeSearchTextMain;

  /**
   * Typed as plain View, so a widget of any class carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  public ForwardFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText editSearchText,
      @NonNull ImageView imgSearchCancelX, @NonNull ImageView imgSearchIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeSearchTextMain,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.editSearchText = editSearchText;
    this.imgSearchCancelX = imgSearchCancelX;
    this.imgSearchIcon = imgSearchIcon;
    this.recyclerView = recyclerView;
    this.relativeSearchTextMain = relativeSearchTextMain;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forward_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardFriendsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // container comes from casting the root, not from a lookup. Because the cast runs before any
      // id check, a root that is not a ConstraintLayout throws ClassCastException even when child
      // views are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches the root's descendants rather than the root itself, so each id
      // below must belong to a child view.
      id = R.id.edit_search_text;
      EditText editSearchText = ViewBindings.findChildViewById(rootView, id);
      if (editSearchText == null) {
        break missingId;
      }

      id = R.id.img_search_cancel_x;
      ImageView imgSearchCancelX = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchCancelX == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_search_text_main;
      RelativeLayout relativeSearchTextMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchTextMain == null) {
        break missingId;
      }

      // The last lookup: if every earlier id resolves but view is absent, id holds R.id.view when
      // the break occurs, and that is the name reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ForwardFriendsBinding((ConstraintLayout) rootView, container, editSearchText,
          imgSearchCancelX, imgSearchIcon, recyclerView, relativeSearchTextMain, view);
    }
    // Runs only after a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
