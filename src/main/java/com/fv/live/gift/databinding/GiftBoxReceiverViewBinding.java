/*
 * Binds the gift_box_receiver_view layout to typed view references. Both inflate overloads build
 * the view tree and end in bind. bind looks up three required descendants in a fixed order and
 * passes them, with the root, to the constructor. getRoot hands that root back, so every instance
 * built this way has passed the same required-view check.
 */
package com.fv.live.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.gift.R;
import com.hf.baselib.widget.HorizontalRecyclerview;

public final class GiftBoxReceiverViewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HorizontalRecyclerview recyclerview;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static GiftBoxReceiverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftBoxReceiverViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated unattached, and parent only supplies layout parameters.
        // Attaching is left to addView below, so passing attachToParent true with a null parent
        // throws a NullPointerException there.
        View root = inflater.inflate(R.layout.gift_box_receiver_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public GiftBoxReceiverViewBinding(
            ConstraintLayout rootLayout,
            HorizontalRecyclerview recyclerview,
            TextView tvSelectAll,
            TextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.recyclerview = recyclerview;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static GiftBoxReceiverViewBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress. After a break out of the labelled
        // block, it names the first required child that was not found.
        int id;
        missingId:
        {
            id = R.id.recyclerview;
            // findChildViewById searches below the given view, never the view itself. The first
            // null result ends the block.
            HorizontalRecyclerview recyclerview = ViewBindings.findChildViewById(view, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(view, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new GiftBoxReceiverViewBinding((ConstraintLayout) view, recyclerview, tvSelectAll, tvTitle);
        }
        // Example: if recyclerview is found but tv_select_all is not, id is R.id.tv_select_all at
        // the break, and the message ends with that ID's full package:id/tv_select_all resource
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
