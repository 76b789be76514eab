/*
 * Binds the teenager video list layout to typed fields: a ConstraintLayout whose children include
 * a RoomSlideLayout, a RoomHomeRefreshHeader, a SmartRefreshLayout and two TextViews. Either
 * inflate overload loads R.layout.activity_teenager_video_list and calls bind. bind finds the five
 * children by id in order and creates the holder only if none is missing, and getRoot returns the
 * ConstraintLayout.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RoomHomeRefreshHeader;
import com.fv.live.room.widget.RoomSlideLayout;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;

public final class ActivityTeenagerVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomSlideLayout layoutRoomSlide;

  @NonNull
  public final RoomHomeRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  public ActivityTeenagerVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomSlideLayout layoutRoomSlide, @NonNull RoomHomeRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoomSlide = layoutRoomSlide;
    this.refreshHeader = refreshHeader;
    this.smartRefresh = smartRefresh;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done manually below.
    // With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_teenager_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerVideoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, if layout_room_slide, refresh_header and smart_refresh are found but tv_close
    // is not, id holds R.id.tv_close at the break, tv_title is never looked up, and the exception
    // names tv_close.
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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the five children go to the constructor in
      // field order.
      return new ActivityTeenagerVideoListBinding((ConstraintLayout) rootView, layoutRoomSlide,
          refreshHeader, smartRefresh, tvClose, tvTitle);
    }
    // getResourceName turns the id of the absent view into its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
