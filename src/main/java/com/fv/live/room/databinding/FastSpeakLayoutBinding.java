/*
 * Binds fast_speak_layout, a FrameLayout whose single required child is a QuickSpeakRecyclerView.
 * inflate creates the tree and hands its root to bind, which finds that child by id or throws a
 * NullPointerException naming it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.QuickSpeakRecyclerView;

public final class FastSpeakLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires the root to be a FrameLayout.
     */
    public final FrameLayout rootView;

    @NonNull
    public final QuickSpeakRecyclerView rlFastSpeakView;

    public FastSpeakLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull QuickSpeakRecyclerView rlFastSpeakView) {
        this.rootView = rootView;
        this.rlFastSpeakView = rlFastSpeakView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastSpeakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastSpeakLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false the inflater returns this layout's root, which is what bind
        // expects; attaching to the parent happens on the next line only when requested, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.fast_speak_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastSpeakLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // With a single lookup, the only way to reach the throw is a missing rl_fast_speak_view,
        // so the message always names that id.
        missingId: {
            id = R.id.rl_fast_speak_view;
            QuickSpeakRecyclerView rlFastSpeakView = ViewBindings.findChildViewById(rootView, id);
            if (rlFastSpeakView == null) {
                break missingId;
            }

            return new FastSpeakLayoutBinding((FrameLayout) rootView, rlFastSpeakView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
