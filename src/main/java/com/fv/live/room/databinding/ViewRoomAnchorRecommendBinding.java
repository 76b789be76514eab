/*
 * Holds the one LiveRecommendPager of this layout together with its RelativeLayout root. inflate
 * inflates the layout and passes its root to bind, which finds the pager and returns the binding
 * or throws naming the missing id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fv.live.room.R;
import com.fv.live.room.widget.LiveRecommendPager;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds view_room_anchor_recommend: the pager of recommended live anchors.
 */
public final class ViewRoomAnchorRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be declared as LiveRecommendPager, or a subclass, under vp_live_recommend; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LiveRecommendPager vpLiveRecommend;

  private ViewRoomAnchorRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveRecommendPager vpLiveRecommend) {
    this.rootView = rootView;
    this.vpLiveRecommend = vpLiveRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAnchorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for the RelativeLayout cast in bind.
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_room_anchor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAnchorRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.vp_live_recommend;
      LiveRecommendPager vpLiveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpLiveRecommend == null) {
        break missingId;
      }

      // The root is cast only after the pager is found, so a root of another class fails here.
      return new ViewRoomAnchorRecommendBinding((RelativeLayout) rootView, vpLiveRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
