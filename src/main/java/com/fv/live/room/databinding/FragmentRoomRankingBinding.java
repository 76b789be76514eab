/*
 * Binds the views of the fragment_room_ranking layout to typed final fields: two title views, a
 * content ConstraintLayout, a ViewPager2 and the root. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up four ids in order and stores the root itself as csRoot,
 * so csRoot and rootView are the same object. A missing id stops bind with an exception that names
 * it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;
import com.fv.live.room.fragment.RoomRankingIndicatorTitleView;

public final class FragmentRoomRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomRankingIndicatorTitleView charmTitle;

  @NonNull
  public final RoomRankingIndicatorTitleView contributionTitle;

  @NonNull
  public final ConstraintLayout csContent;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ViewPager2 vpContent;

  public FragmentRoomRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomRankingIndicatorTitleView charmTitle,
      @NonNull RoomRankingIndicatorTitleView contributionTitle,
      @NonNull ConstraintLayout csContent, @NonNull ConstraintLayout csRoot,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.charmTitle = charmTitle;
    this.contributionTitle = contributionTitle;
    this.csContent = csContent;
    this.csRoot = csRoot;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent; attaching, if
    // asked for, is done below, and parent must then be non-null.
    View root = inflater.inflate(com.fv.live.room.R.layout.fragment_room_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.charm_title;
      RoomRankingIndicatorTitleView charmTitle = ViewBindings.findChildViewById(rootView, id);
      if (charmTitle == null) {
        break missingId;
      }

      id = R.id.contribution_title;
      RoomRankingIndicatorTitleView contributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contributionTitle == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      // Taken by cast because the lookup only searches below rootView; this step does not touch
      // id, so id still holds R.id.cs_content until the next lookup sets it.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have failed at the csRoot cast.
      return new FragmentRoomRankingBinding((ConstraintLayout) rootView, charmTitle,
          contributionTitle, csContent, csRoot, vpContent);
    }
    // Example: if vp_content is absent, the three lookups before it pass, id equals
    // R.id.vp_content, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
