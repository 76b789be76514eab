/*
 * Binds the popup_shudong_post_actions layout, exposing its root LinearLayout and three child
 * views through final fields. inflate builds the tree and delegates to bind, which looks up
 * deleteDivider, deletePost and privacy in that order and throws with the resource name of the
 * first one not found.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class PopupShudongPostActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View deleteDivider;

  @NonNull
  public final TextView deletePost;

  @NonNull
  public final TextView privacy;

  public PopupShudongPostActionsBinding(@NonNull LinearLayout rootView,
      @NonNull View deleteDivider, @NonNull TextView deletePost, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.deleteDivider = deleteDivider;
    this.deletePost = deletePost;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShudongPostActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShudongPostActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attaching is done by hand below instead
    // of through the inflater.
    View root = inflater.inflate(R.layout.popup_shudong_post_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShudongPostActionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction while id keeps the ID that
    // failed.
    missingId: {
      id = R.id.deleteDivider;
      // Typed as plain View, so this lookup succeeds for any widget class carrying that ID.
      View deleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.deletePost;
      TextView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      return new PopupShudongPostActionsBinding((LinearLayout) rootView, deleteDivider, deletePost,
          privacy);
    }
    // getResourceName converts the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
