/*
 * Binds the fragment_hf_conversation_list layout, whose only required child is the FrameLayout
 * fl_fragment_container. inflate builds the view tree and passes its root to bind. bind looks the
 * container up under that root and throws a NullPointerException naming its id if it is absent.
 * Otherwise bind returns a binding holding the root and the container.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;

public final class FragmentHfConversationListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    public FragmentHfConversationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHfConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHfConversationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be derived. Attaching, when asked for, is
        // done by addView below, which throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_hf_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHfConversationListBinding bind(@NonNull View rootView) {
        int id = R.id.fl_fragment_container;
        FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (flFragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the child lookup. A root of another type that also lacks the
        // container therefore reports the missing id rather than a ClassCastException.
        return new FragmentHfConversationListBinding((ConstraintLayout) rootView,
                flFragmentContainer);
    }
}
