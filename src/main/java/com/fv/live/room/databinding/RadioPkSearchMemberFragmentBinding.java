/*
 * Binds the radio PK search member fragment layout, a ConstraintLayout root, to ten typed final
 * fields: an EditText, two ImageViews, a LinearLayout, two RecyclerViews, three TextViews and a
 * nested ConstraintLayout. Both inflate methods end in bind, which resolves the ten child ids in a
 * fixed order. It builds the binding only when every one is found; the first missing id aborts
 * with a NullPointerException that carries its resource name. No field here aliases the root, so
 * every field is a separate child view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class RadioPkSearchMemberFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout only after all ten lookups
   * succeed, so a root of another type fails with ClassCastException at that point rather than
   * earlier.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPkRid;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ConstraintLayout viewTop;

  public RadioPkSearchMemberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPkRid, @NonNull ImageView ivClean, @NonNull ImageView ivMore,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvRecommend, @NonNull TextView textEmpty,
      @NonNull TextView tvFriendCount, @NonNull TextView tvSearch,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.etInputPkRid = etInputPkRid;
    this.ivClean = ivClean;
    this.ivMore = ivMore;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rvRecommend = rvRecommend;
    this.textEmpty = textEmpty;
    this.tvFriendCount = tvFriendCount;
    this.tvSearch = tvSearch;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPkSearchMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPkSearchMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind receives
    // the layout root itself. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.radio_pk_search_member_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPkSearchMemberFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id. Falling through
    // to the return means all ten views were found.
    missingId: {
      id = R.id.et_input_pk_rid;
      // findChildViewById infers its return type from the variable. If a view with this id exists
      // but is not an EditText, the assignment throws ClassCastException instead of reaching the
      // missing-view message.
      EditText etInputPkRid = ViewBindings.findChildViewById(rootView, id);
      if (etInputPkRid == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // This id is referenced in camel case, unlike its neighbours, so renaming it in the layout
      // means changing this reference and the field together.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast and construction happen only after every lookup returned non-null. Argument
      // order must match the constructor, because several arguments share a type, such as the two
      // RecyclerViews and the three TextViews.
      return new RadioPkSearchMemberFragmentBinding((ConstraintLayout) rootView, etInputPkRid,
          ivClean, ivMore, llSearch, recyclerView, rvRecommend, textEmpty, tvFriendCount, tvSearch,
          viewTop);
    }
    // Example: if ll_search is absent, the lookups for et_input_pk_rid, iv_clean and iv_more
    // succeed, the block breaks with id equal to R.id.ll_search, and recyclerView and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
