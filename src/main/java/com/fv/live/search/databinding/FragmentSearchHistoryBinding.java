/*
 * Binds the fragment_search_history layout, whose root is a NestedScrollView, to fields for nine
 * children: a ConstraintLayout, a Group, two ImageViews, a RecyclerView, two TagFlowLayouts and
 * two TextViews. inflate creates the view tree and hands it to bind. bind searches the tree for
 * each id in a fixed order and builds the binding only if all nine children are present; otherwise
 * it throws an exception naming the child it did not find.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.hf.baselib.widget.flowlayout.TagFlowLayout;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSearchAi;

  /**
   * A ConstraintLayout Group helper; bind requires it by id just like the visible children.
   */
  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final ImageView ivDelHistory;

  @NonNull
  public final ImageView ivSearchAi;

  @NonNull
  public final RecyclerView listRect;

  @NonNull
  public final TagFlowLayout searchRecords;

  @NonNull
  public final TagFlowLayout tagSearchAi;

  @NonNull
  public final TextView tvRecommendAnchor;

  @NonNull
  public final TextView tvSearchHistory;

  public FragmentSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSearchAi, @NonNull Group groupSearchHistory,
      @NonNull ImageView ivDelHistory, @NonNull ImageView ivSearchAi,
      @NonNull RecyclerView listRect, @NonNull TagFlowLayout searchRecords,
      @NonNull TagFlowLayout tagSearchAi, @NonNull TextView tvRecommendAnchor,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.clSearchAi = clSearchAi;
    this.groupSearchHistory = groupSearchHistory;
    this.ivDelHistory = ivDelHistory;
    this.ivSearchAi = ivSearchAi;
    this.listRect = listRect;
    this.searchRecords = searchRecords;
    this.tagSearchAi = tagSearchAi;
    this.tvRecommendAnchor = tvRecommendAnchor;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the root is added by hand only
    // when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the failing id. For example, if
    // cl_search_ai through list_rect are found but search_records is missing, the message names
    // search_records, and tag_search_ai and the TextViews are never looked up.
    missingId: {
      id = R.id.cl_search_ai;
      ConstraintLayout clSearchAi = ViewBindings.findChildViewById(rootView, id);
      if (clSearchAi == null) {
        break missingId;
      }

      id = R.id.group_search_history;
      Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_del_history;
      ImageView ivDelHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDelHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_ai;
      ImageView ivSearchAi = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAi == null) {
        break missingId;
      }

      id = R.id.list_rect;
      RecyclerView listRect = ViewBindings.findChildViewById(rootView, id);
      if (listRect == null) {
        break missingId;
      }

      id = R.id.search_records;
      TagFlowLayout searchRecords = ViewBindings.findChildViewById(rootView, id);
      if (searchRecords == null) {
        break missingId;
      }

      id = R.id.tag_search_ai;
      TagFlowLayout tagSearchAi = ViewBindings.findChildViewById(rootView, id);
      if (tagSearchAi == null) {
        break missingId;
      }

      id = R.id.tv_recommend_anchor;
      TextView tvRecommendAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAnchor == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentSearchHistoryBinding((NestedScrollView) rootView, clSearchAi,
          groupSearchHistory, ivDelHistory, ivSearchAi, listRect, searchRecords, tagSearchAi,
          tvRecommendAnchor, tvSearchHistory);
    }
    // getResourceName maps the stored int id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
