/*
 * Binds the views of a layout that is inflated straight into a caller's parent, and exposes an
 * image view and a text view as final fields. inflate adds the layout's views to the parent and
 * then calls bind on that same parent, so the root here is the parent itself, not a newly created
 * view. bind fails with a NullPointerException that names the first required ID it cannot find.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;

public final class LayoutLoginAgreeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvProtocol;

  public LayoutLoginAgreeBinding(@NonNull View rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views go directly into parent, and parent then becomes the root, so a null
    // parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_login_agree, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginAgreeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed; e.g. if iv_agree
    // is found but tv_protocol is not, the message names tv_protocol.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new LayoutLoginAgreeBinding(rootView, ivAgree, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
