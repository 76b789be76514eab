/*
 * Holds typed references for the fragment_dialog_comment layout: a LinearLayout root containing a
 * comment RecyclerView inside a SmartRefreshLayout, its classic header and footer, and a footer
 * row with send and input text views, plus a back image and title. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves the ten child IDs one after another, and
 * construction happens only when all of them are found. After that the references never change.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;
import com.hf.baselib.widget.InterceptLinearLayout;

public final class FragmentDialogCommentBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout; the lla field is a separate InterceptLinearLayout found
   * inside it, not this root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final InterceptLinearLayout lla;

  @NonNull
  public final RecyclerView rcvComment;

  /**
   * The refresh header and footer are fetched by their own IDs, so both must carry refresh_header
   * and refresh_footer IDs for bind to succeed.
   */
  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTooSay;

  /**
   * Plain field assignment with no checks; use bind for a guarantee that all eleven views are
   * present.
   */
  public FragmentDialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerview, @NonNull ImageView ivBack,
      @NonNull InterceptLinearLayout lla, @NonNull RecyclerView rcvComment,
      @NonNull ClassicsFooter refreshFooter, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvTooSay) {
    this.rootView = rootView;
    this.footerview = footerview;
    this.ivBack = ivBack;
    this.lla = lla;
    this.rcvComment = rcvComment;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTooSay = tvTooSay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks, so the root is bound against
    // the parent's layout params and then added explicitly; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in the listed order, and a null result jumps past the constructor with id
    // left on the missing view; for instance, if rcv_comment is absent, footerview, iv_back and
    // lla succeed, then id is R.id.rcv_comment.
    missingId: {
      id = R.id.footerview;
      LinearLayout footerview = ViewBindings.findChildViewById(rootView, id);
      if (footerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lla;
      InterceptLinearLayout lla = ViewBindings.findChildViewById(rootView, id);
      if (lla == null) {
        break missingId;
      }

      id = R.id.rcv_comment;
      RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
      if (rcvComment == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // These IDs are spelled R.id.tvSend and later R.id.tvTooSay, unlike the underscored ones
      // around them, so the layout must use exactly those names.
      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTooSay;
      TextView tvTooSay = ViewBindings.findChildViewById(rootView, id);
      if (tvTooSay == null) {
        break missingId;
      }

      // The constructor call is reached only when every lookup above returned a view, and the root
      // cast requires a LinearLayout.
      return new FragmentDialogCommentBinding((LinearLayout) rootView, footerview, ivBack, lla,
          rcvComment, refreshFooter, refreshHeader, refreshLayout, tvSend, tvTitle, tvTooSay);
    }
    // The full resource name, for example "package:id/rcv_comment", turns the integer ID into
    // readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
