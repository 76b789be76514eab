/*
 * Inflates or wraps the fragment_friends layout: a ConstraintLayout root with a search area made
 * of an EditText, two ImageViews and a RelativeLayout, plus a RecyclerView. inflate builds the
 * tree and passes it to bind. bind resolves five child ids in order and constructs the object only
 * once all are found, so no field is null. The container field is the root itself, not a child, so
 * container and rootView refer to one object.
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

public final class FragmentFriendsBinding implements ViewBinding {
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

  public FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText editSearchText,
      @NonNull ImageView imgSearchCancelX, @NonNull ImageView imgSearchIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeSearchTextMain) {
    this.rootView = rootView;
    this.container = container;
    this.editSearchText = editSearchText;
    this.imgSearchCancelX = imgSearchCancelX;
    this.imgSearchIcon = imgSearchIcon;
    this.recyclerView = recyclerView;
    this.relativeSearchTextMain = relativeSearchTextMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. addView does so only when attachToParent is true,
   * and then a null parent cannot be used.
   */
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException ahead of any missing-id report.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The last of five lookups. If the four before it succeed and this one fails, id holds
      // R.id.relative_search_text_main when the exception is built.
      id = R.id.relative_search_text_main;
      RelativeLayout relativeSearchTextMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchTextMain == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as container.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, container, editSearchText,
          imgSearchCancelX, imgSearchIcon, recyclerView, relativeSearchTextMain);
    }
    // Reached only after a break. id still holds the first lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
