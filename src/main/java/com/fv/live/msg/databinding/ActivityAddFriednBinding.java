/*
 * Holds typed references to the views of the activity_add_friedn layout: the search box, its two
 * icons, the list, the search row, the status bar view and the nested title bar. Callers get an
 * instance from inflate, which builds the layout and hands its root to bind, or they call bind
 * directly on a root that is already inflated. bind resolves every required child once and throws
 * if any is absent. The instance then keeps those views in final fields for its lifetime.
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

public final class ActivityAddFriednBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final View statusBar;

  /**
   * A nested binding rather than a view; the title bar's own children are reached through it.
   */
  @NonNull
  public final MsgTitleBarBinding titlebarDefault;

  public ActivityAddFriednBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearchText, @NonNull ImageView imgSearchCancelX,
      @NonNull ImageView imgSearchIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeSearchTextMain, @NonNull View statusBar,
      @NonNull MsgTitleBarBinding titlebarDefault) {
    this.rootView = rootView;
    this.editSearchText = editSearchText;
    this.imgSearchCancelX = imgSearchCancelX;
    this.imgSearchIcon = imgSearchIcon;
    this.recyclerView = recyclerView;
    this.relativeSearchTextMain = relativeSearchTextMain;
    this.statusBar = statusBar;
    this.titlebarDefault = titlebarDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriednBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriednBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params to the root, and inflate still returns the layout's own root. Attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_friedn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriednBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent the error names the
      // first one. For example, a layout lacking both img_search_icon and status_bar fails at
      // img_search_icon.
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
      // The title bar is found as a plain View and then wrapped in its own binding, which must
      // succeed before the outer binding is built.
      MsgTitleBarBinding binding_titlebarDefault = MsgTitleBarBinding.bind(titlebarDefault);

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAddFriednBinding((ConstraintLayout) rootView, editSearchText,
          imgSearchCancelX, imgSearchIcon, recyclerView, relativeSearchTextMain, statusBar,
          binding_titlebarDefault);
    }
    // Reached only after a break, when id still holds the failing id; it is turned into a resource
    // name such as package:id/edit_search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
