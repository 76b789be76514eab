/*
 * Binds the panel prompt item, whose layout is a single TextView, so the root and its only content
 * view are one object. bind makes no id lookup. It only checks the root for null and casts it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.room.R;

public final class ItemPanelPromptLayoutBinding implements ViewBinding {
  /**
   * The same object as tvContent, since bind passes the root for both.
   */
  public final TextView rootView;

  @NonNull
  public final TextView tvContent;

  public ItemPanelPromptLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanelPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanelPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_panel_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanelPromptLayoutBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups the other bindings use. A null
    // root throws with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemPanelPromptLayoutBinding((TextView) rootView, tvContent);
  }
}
