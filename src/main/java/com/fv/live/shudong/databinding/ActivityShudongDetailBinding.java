/*
 * Binds the views of the activity_shudong_detail layout to typed final fields, either by inflating
 * the layout or by wrapping a root that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and stops at the first one it cannot
 * find. The toolbar child is wrapped in its own nested binding rather than held as a plain view.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final View keyboardScrim;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout replyComposer;

  @NonNull
  public final EditText replyEditor;

  @NonNull
  public final TextView sendReply;

  /**
   * A nested binding, so the toolbar's own child views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ViewShudongToolbarBinding toolbar;

  public ActivityShudongDetailBinding(@NonNull FrameLayout rootView,
      @NonNull View keyboardScrim, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout replyComposer,
      @NonNull EditText replyEditor, @NonNull TextView sendReply,
      @NonNull ViewShudongToolbarBinding toolbar) {
    this.rootView = rootView;
    this.keyboardScrim = keyboardScrim;
    this.list = list;
    this.refresh = refresh;
    this.replyComposer = replyComposer;
    this.replyEditor = replyEditor;
    this.sendReply = sendReply;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShudongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShudongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without returning the parent, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_shudong_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShudongDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single error exit: each failed lookup breaks out while id still
    // holds the id that failed. Example: if keyboardScrim is found but list is not, id equals
    // R.id.list when the exception below is built.
    missingId: {
      id = R.id.keyboardScrim;
      View keyboardScrim = ViewBindings.findChildViewById(rootView, id);
      if (keyboardScrim == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.replyComposer;
      ConstraintLayout replyComposer = ViewBindings.findChildViewById(rootView, id);
      if (replyComposer == null) {
        break missingId;
      }

      id = R.id.replyEditor;
      EditText replyEditor = ViewBindings.findChildViewById(rootView, id);
      if (replyEditor == null) {
        break missingId;
      }

      id = R.id.sendReply;
      TextView sendReply = ViewBindings.findChildViewById(rootView, id);
      if (sendReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view exists, and it can throw on its own if a view inside the
      // toolbar is absent.
      ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

      // The cast means a root of any type other than FrameLayout fails here with
      // ClassCastException, even though every child was found.
      return new ActivityShudongDetailBinding((FrameLayout) rootView, keyboardScrim, list, refresh,
          replyComposer, replyEditor, sendReply, binding_toolbar);
    }
    // getResourceName gives the full package:type/entry form of the failing id, which is used only
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
