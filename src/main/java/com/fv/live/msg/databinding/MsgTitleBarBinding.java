/*
 * Binds the msg_title_bar layout, a LinearLayout root with a back ImageView, a title TextView and
 * a right-hand ImageView, to final fields. bind looks up the three children by ID, reuses the root
 * itself as titleBar, and throws naming the first missing child.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class MsgTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  /**
   * This is the same object as rootView. bind assigns the root directly because findChildViewById
   * searches only the root's descendants and could never return the root.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView tvRight;

  public MsgTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView title, @NonNull LinearLayout titleBar, @NonNull ImageView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.titleBar = titleBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the title bar root, then attaches by hand. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_back, title, tv_right. Each one sets id first, so a break
    // reports the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The title bar is the root view itself.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as titleBar, so both fields refer to
      // one view.
      return new MsgTitleBarBinding((LinearLayout) rootView, ivBack, title, titleBar, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
