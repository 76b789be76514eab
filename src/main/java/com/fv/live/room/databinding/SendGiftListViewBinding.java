/*
 * Binds the send_gift_list_view layout: a RelativeLayout root holding the all_audience_num text
 * and the rv_ranking_list horizontal list. inflate builds the tree and passes its root to bind.
 * bind resolves both children by id, text first, and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first id not found.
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
import com.hf.baselib.widget.HorizontalRecyclerview;

public final class SendGiftListViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView allAudienceNum;

  @NonNull
  public final HorizontalRecyclerview rvRankingList;

  public SendGiftListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allAudienceNum, @NonNull HorizontalRecyclerview rvRankingList) {
    this.rootView = rootView;
    this.allAudienceNum = allAudienceNum;
    this.rvRankingList = rvRankingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps the layout root as bind's input;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.send_gift_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftListViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the lookup that failed.
    int id;
    // all_audience_num is searched first, so when both children are missing the error names it and
    // rv_ranking_list is never looked up.
    missingId: {
      id = R.id.all_audience_num;
      TextView allAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (allAudienceNum == null) {
        break missingId;
      }

      id = R.id.rv_ranking_list;
      HorizontalRecyclerview rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown.
      return new SendGiftListViewBinding((RelativeLayout) rootView, allAudienceNum, rvRankingList);
    }
    // Reached only by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
