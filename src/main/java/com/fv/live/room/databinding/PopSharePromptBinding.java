/*
 * Binds a popup whose RelativeLayout root holds a single TextView. inflate creates the tree and
 * passes it to bind. bind fetches the text child by ID and builds the binding, or throws a
 * NullPointerException naming that ID when the child is absent.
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

/**
 * Inflated from {@code R.layout.pop_share_prompt}.
 */
public final class PopSharePromptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView shareText;

  public PopSharePromptBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSharePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSharePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows layout params from parent without attaching. addView does the attaching
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_share_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSharePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_text;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when the ID is absent there or when the root is not a ViewGroup.
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopSharePromptBinding((RelativeLayout) rootView, shareText);
    }
    // Only the failed lookup leads here. With one lookup, the message always names share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
