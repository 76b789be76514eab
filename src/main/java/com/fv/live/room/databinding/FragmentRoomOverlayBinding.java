/*
 * Binds the views of the fragment_room_overlay layout, whose root is a FrameLayout, to typed final
 * fields that include four of the module's own widget classes. The inflate overloads inflate the
 * layout and forward the root to bind. bind looks up six required ids in a fixed order and throws
 * at the first missing one, naming it. Otherwise it passes all the views it found to the
 * constructor.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.LikeShareAvatarView;
import com.fv.live.room.widget.RoundRectCountDown;
import com.fv.live.room.widget.SignalView;
import com.fv.live.room.widget.TitleContentView;

public final class FragmentRoomOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LikeShareAvatarView layoutLikes;

  @NonNull
  public final LinearLayout llLiveInroom;

  @NonNull
  public final RoundRectCountDown roundDown;

  @NonNull
  public final SignalView signalView;

  @NonNull
  public final TitleContentView titleContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigns the views without any check; callers should go through bind or inflate to get a
   * binding whose fields come from one tree.
   */
  public FragmentRoomOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LikeShareAvatarView layoutLikes, @NonNull LinearLayout llLiveInroom,
      @NonNull RoundRectCountDown roundDown, @NonNull SignalView signalView,
      @NonNull TitleContentView titleContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutLikes = layoutLikes;
    this.llLiveInroom = llLiveInroom;
    this.roundDown = roundDown;
    this.signalView = signalView;
    this.titleContent = titleContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root needed by bind;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(com.fv.live.room.R.layout.fragment_room_overlay, parent, false);
    // parent has to be non-null here, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup keeps it equal to the id whose view was not found when a
    // break leaves the block.
    missingId: {
      id = R.id.layoutLikes;
      // Each lookup casts its result to the declared widget class, so the layout must use these
      // exact custom views for the ids or a ClassCastException follows.
      LikeShareAvatarView layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.ll_live_inroom;
      LinearLayout llLiveInroom = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInroom == null) {
        break missingId;
      }

      id = R.id.round_down;
      RoundRectCountDown roundDown = ViewBindings.findChildViewById(rootView, id);
      if (roundDown == null) {
        break missingId;
      }

      id = R.id.signalView;
      SignalView signalView = ViewBindings.findChildViewById(rootView, id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.title_content;
      TitleContentView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentRoomOverlayBinding((FrameLayout) rootView, layoutLikes, llLiveInroom,
          roundDown, signalView, titleContent, tvCancel);
    }
    // Example: if signalView is absent, the layoutLikes, ll_live_inroom and round_down lookups
    // pass, and the message carries the resource name of R.id.signalView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
