/*
 * Wraps the rc_conversationlist_footer_view layout, a LinearLayout with no bound children, so the
 * binding exposes only its root.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fv.live.msg.R;

public final class RcConversationlistFooterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RcConversationlistFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets LayoutParams; the manual addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFooterViewBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this explicit check is the only thing that
    // rejects null. bind(null) throws NullPointerException with the message rootView instead of
    // returning a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new RcConversationlistFooterViewBinding((LinearLayout) rootView);
  }
}
