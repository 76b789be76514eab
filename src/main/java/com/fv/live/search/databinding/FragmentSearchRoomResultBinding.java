/*
 * Binds the fragment_search_room_result layout, with its LinearLayout root, to a RecyclerView, a
 * SmartRefreshLayout, its ClassicsFooter and a TextView. inflate creates the tree and bind looks
 * up the four children by id in order. bind returns the binding only when all four are found, and
 * otherwise throws with the name of the first missing one.
 */
package com.fv.live.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.search.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;

public final class FragmentSearchRoomResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNum;

  public FragmentSearchRoomResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRoomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but is attached only when attachToParent is true;
    // that case with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_room_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRoomResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is recyclerView, refresh_footer, refresh_layout, tv_num. If refresh_footer
    // is absent, id still holds refresh_footer at the break, so the message names it and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentSearchRoomResultBinding((LinearLayout) rootView, recyclerView,
          refreshFooter, refreshLayout, tvNum);
    }
    // getResourceName maps the int id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
