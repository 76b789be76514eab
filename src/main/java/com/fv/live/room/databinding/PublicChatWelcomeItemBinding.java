/*
 * Binds a chat list item whose FrameLayout root holds a WelcomeUserView. inflate creates the tree
 * and forwards it to bind. bind uses the root itself as the item container and fetches the welcome
 * view by ID. It throws a NullPointerException naming that ID if the welcome view is missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.WelcomeUserView;

public final class PublicChatWelcomeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final FrameLayout lvPublicChat;

  @NonNull
  public final WelcomeUserView welcomeUserView;

  public PublicChatWelcomeItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lvPublicChat, @NonNull WelcomeUserView welcomeUserView) {
    this.rootView = rootView;
    this.lvPublicChat = lvPublicChat;
    this.welcomeUserView = welcomeUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicChatWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicChatWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from the parent without attaching. The addView call below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_chat_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChatWelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup. A root that is not a FrameLayout therefore fails
      // with ClassCastException, not with the missing-ID exception.
      FrameLayout lvPublicChat = (FrameLayout) rootView;

      id = R.id.welcome_user_view;
      // The result type is inferred from the variable. A view with this ID that is not a
      // WelcomeUserView raises ClassCastException.
      WelcomeUserView welcomeUserView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserView == null) {
        break missingId;
      }

      return new PublicChatWelcomeItemBinding((FrameLayout) rootView, lvPublicChat,
          welcomeUserView);
    }
    // Only reachable when the welcome view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
