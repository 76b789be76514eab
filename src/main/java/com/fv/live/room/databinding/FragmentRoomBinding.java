/*
 * Ties the fragment_room layout's root FrameLayout and its three required children, a slide
 * layout, a refresh header and a refresh container, to typed final fields. inflate creates the
 * tree and passes the root to bind. bind looks up each id in order and either builds the binding
 * or throws, naming the first missing id.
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
import com.fv.live.room.widget.RoomHomeRefreshHeader;
import com.fv.live.room.widget.RoomSlideLayout;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;

public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoomSlideLayout layoutRoomSlide;

  /**
   * Typed as RoomHomeRefreshHeader, so bind fails at assignment if the layout puts another view
   * class under refresh_header.
   */
  @NonNull
  public final RoomHomeRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentRoomBinding(@NonNull FrameLayout rootView,
      @NonNull RoomSlideLayout layoutRoomSlide, @NonNull RoomHomeRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layoutRoomSlide = layoutRoomSlide;
    this.refreshHeader = refreshHeader;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that on a break it names the view that was not found;
    // with smart_refresh absent, id ends as R.id.smart_refresh.
    missingId: {
      id = R.id.layout_room_slide;
      RoomSlideLayout layoutRoomSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomSlide == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RoomHomeRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new FragmentRoomBinding((FrameLayout) rootView, layoutRoomSlide, refreshHeader,
          smartRefresh);
    }
    // The message uses the resource's full name, so the missing id reads as text rather than as a
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
