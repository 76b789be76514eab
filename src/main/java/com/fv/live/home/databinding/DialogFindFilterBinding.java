/*
 * Binds the dialog_find_filter layout, rooted at a ConstraintLayout, to fifteen typed child views.
 * They include a DoubleHeadedDragonBar, several ImageViews and TextViews, and three plain Views.
 * inflate creates the layout and delegates to bind, which fetches each child by id in declaration
 * order. bind either returns a full instance or throws a NullPointerException naming the first id
 * not found. Because it returns only after every lookup succeeds, no field of a returned instance
 * is null.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.baselib.widget.DoubleHeadedDragonBar;

public final class DialogFindFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final DoubleHeadedDragonBar rangeSeekBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeStr;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBoy;

  /**
   * Typed as ImageView even though its name starts with tv. The lookup for R.id.tv_filter_close is
   * cast to ImageView, so that layout element must be an ImageView.
   */
  @NonNull
  public final ImageView tvFilterClose;

  @NonNull
  public final TextView tvFilterSure;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewBoy;

  @NonNull
  public final View viewGirl;

  @NonNull
  public final View viewLine;

  /**
   * Stores the given views without checking them; bind is the path that guarantees they are
   * present.
   */
  public DialogFindFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull ImageView ivOnlineState,
      @NonNull DoubleHeadedDragonBar rangeSeekBar, @NonNull TextView tvAge,
      @NonNull TextView tvAgeStr, @NonNull TextView tvAll, @NonNull TextView tvBoy,
      @NonNull ImageView tvFilterClose, @NonNull TextView tvFilterSure, @NonNull TextView tvGirl,
      @NonNull TextView tvUser, @NonNull View viewBoy, @NonNull View viewGirl,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivOnlineState = ivOnlineState;
    this.rangeSeekBar = rangeSeekBar;
    this.tvAge = tvAge;
    this.tvAgeStr = tvAgeStr;
    this.tvAll = tvAll;
    this.tvBoy = tvBoy;
    this.tvFilterClose = tvFilterClose;
    this.tvFilterSure = tvFilterSure;
    this.tvGirl = tvGirl;
    this.tvUser = tvUser;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last inflater argument is always false here, and attaching is done by addView instead. A
    // null parent with attachToParent true therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_find_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before the null test, so leaving this block through break
    // keeps the id of the missing view. If tv_all and view_line are both absent, tv_all is
    // reported because it is checked first.
    missingId: {
      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      // The generic lookup is cast to DoubleHeadedDragonBar on assignment. A view with this id but
      // another class throws ClassCastException instead of the missing-view exception.
      id = R.id.rangeSeekBar;
      DoubleHeadedDragonBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_str;
      TextView tvAgeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeStr == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_filter_close;
      ImageView tvFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClose == null) {
        break missingId;
      }

      id = R.id.tv_filter_sure;
      TextView tvFilterSure = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSure == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_boy;
      View viewBoy = ViewBindings.findChildViewById(rootView, id);
      if (viewBoy == null) {
        break missingId;
      }

      id = R.id.view_girl;
      View viewGirl = ViewBindings.findChildViewById(rootView, id);
      if (viewGirl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFindFilterBinding((ConstraintLayout) rootView, ivBoy, ivGirl, ivOnlineState,
          rangeSeekBar, tvAge, tvAgeStr, tvAll, tvBoy, tvFilterClose, tvFilterSure, tvGirl, tvUser,
          viewBoy, viewGirl, viewLine);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
