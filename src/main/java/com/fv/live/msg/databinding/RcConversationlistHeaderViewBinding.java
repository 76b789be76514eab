/*
 * Wraps the conversation list header layout, whose root is a LinearLayout with no child views
 * looked up. Both inflate overloads create the view from the layout resource and hand it to bind,
 * which only checks for null and casts, so getRoot returns that same inflated view.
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

public final class RcConversationlistHeaderViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public RcConversationlistHeaderViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RcConversationlistHeaderViewBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException naming rootView, while a non-null
        // view that is not a LinearLayout fails the cast instead.
        if (view != null) {
            return new RcConversationlistHeaderViewBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RcConversationlistHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RcConversationlistHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.rc_conversationlist_header_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
