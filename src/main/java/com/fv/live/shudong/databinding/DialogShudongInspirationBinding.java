/*
 * Binds a dialog layout whose LinearLayout root holds a categories container and a close image.
 * bind checks both children in order and returns the holder, or throws naming the one that is
 * missing.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class DialogShudongInspirationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * categories is stored as the container itself; its children are not looked up or bound here.
   */
  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final ImageView close;

  public DialogShudongInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categories, @NonNull ImageView close) {
    this.rootView = rootView;
    this.categories = categories;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShudongInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is added to without a check.
   */
  @NonNull
  public static DialogShudongInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shudong_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShudongInspirationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name the view that was not found; when
    // categories is missing, close is never searched.
    int id;
    missingId: {
      id = R.ViewIds.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogShudongInspirationBinding((LinearLayout) rootView, categories, close);
    }
    // Reached only through a break; getResourceName itself throws if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
