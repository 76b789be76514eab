/*
 * Gives typed access to the views of the live_prompt_popup layout, a RelativeLayout root holding
 * two TextViews. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere. bind finds each child by id and either returns a binding holding all of them or
 * throws naming the id it could not find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class LivePromptPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  public LivePromptPopupBinding(@NonNull RelativeLayout root, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LivePromptPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePromptPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent,
    // while the inflater still returns the layout's own root, which bind needs. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_prompt_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePromptPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LivePromptPopupBinding((RelativeLayout) rootView, tvOpen, tvTitle);
    }
    // id still holds the value tried when the block broke, so the message names the first absent
    // view: tv_open is reported even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
