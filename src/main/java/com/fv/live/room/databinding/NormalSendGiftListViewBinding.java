/*
 * Gives typed access to the normal_send_gift_list_view layout: a RelativeLayout root with one
 * required HorizontalRecyclerview child under rv_ranking_list. bind looks that child up and throws
 * a NullPointerException naming rv_ranking_list when it is absent. The inflate overloads build the
 * tree and delegate to bind.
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
import com.hf.baselib.widget.HorizontalRecyclerview;

public final class NormalSendGiftListViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HorizontalRecyclerview rvRankingList;

  public NormalSendGiftListViewBinding(@NonNull RelativeLayout root,
      @NonNull HorizontalRecyclerview rvRankingList) {
    this.root = root;
    this.rvRankingList = rvRankingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NormalSendGiftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalSendGiftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's RelativeLayout rather than parent, so
    // bind casts the right view. Attaching happens afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.normal_send_gift_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalSendGiftListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_ranking_list;
      HorizontalRecyclerview rvRankingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankingList == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing child is reported ahead of a wrong
      // root type.
      return new NormalSendGiftListViewBinding((RelativeLayout) rootView, rvRankingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
