/*
 * Wraps item_follow_live, the header section that holds the live list and its filter controls.
 * bind resolves six required views by id in a fixed order and hands them to the constructor. The
 * first view not found stops binding with a NullPointerException naming that id.
 * ItemFollowHeaderBinding calls bind on the included section root, while the inflate overloads let
 * this layout be used on its own.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;

public final class ItemFollowLiveBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final Group groupFollowFilter;
    @androidx.annotation.NonNull
    public final ImageView ivFollowFilter;
    @androidx.annotation.NonNull
    public final RecyclerView rvFollowLive;
    @androidx.annotation.NonNull
    public final TextView tvFollowFilter;
    @androidx.annotation.NonNull
    public final TextView tvFollowLive;
    /**
     * Typed only as View, so just generic View operations such as visibility or click listeners
     * are available without a cast.
     */
    @androidx.annotation.NonNull
    public final View viewFollowLiveFilter;

    @androidx.annotation.NonNull
    public static ItemFollowLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemFollowLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; attaching is done afterwards,
        // and a null parent then throws.
        View view = inflater.inflate(R.layout.item_follow_live, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Stores the views without checks; bind guarantees each argument was found before calling.
     */
    public ItemFollowLiveBinding(ConstraintLayout rootView, @androidx.annotation.NonNull Group groupFollowFilter, @androidx.annotation.NonNull ImageView ivFollowFilter, @androidx.annotation.NonNull RecyclerView rvFollowLive, @androidx.annotation.NonNull TextView tvFollowFilter, @androidx.annotation.NonNull TextView tvFollowLive, @androidx.annotation.NonNull View viewFollowLiveFilter) {
        this.rootLayout = rootView;
        this.groupFollowFilter = groupFollowFilter;
        this.ivFollowFilter = ivFollowFilter;
        this.rvFollowLive = rvFollowLive;
        this.tvFollowFilter = tvFollowFilter;
        this.tvFollowLive = tvFollowLive;
        this.viewFollowLiveFilter = viewFollowLiveFilter;
    }

    @androidx.annotation.NonNull
    public static ItemFollowLiveBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so the exception below can name whichever view broke
        // out of the block.
        int id;
        missingId:
        {
            id = R.id.group_follow_filter;
            // The generic lookup casts to Group on assignment, so a view with this id of another
            // class throws ClassCastException rather than being reported as missing.
            Group groupFollowFilter = ViewBindings.findChildViewById(rootView, id);
            if (groupFollowFilter == null) {
                break missingId;
            }

            id = R.id.iv_follow_filter;
            ImageView ivFollowFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowFilter == null) {
                break missingId;
            }

            id = R.id.rv_follow_live;
            RecyclerView rvFollowLive = ViewBindings.findChildViewById(rootView, id);
            if (rvFollowLive == null) {
                break missingId;
            }

            id = R.id.tv_follow_filter;
            TextView tvFollowFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowFilter == null) {
                break missingId;
            }

            id = R.id.tv_follow_live;
            TextView tvFollowLive = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowLive == null) {
                break missingId;
            }

            id = R.id.view_follow_live_filter;
            View viewFollowLiveFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewFollowLiveFilter == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed; a root that is not a
            // ConstraintLayout fails here.
            return new ItemFollowLiveBinding((ConstraintLayout) rootView, groupFollowFilter,
                    ivFollowFilter, rvFollowLive, tvFollowFilter, tvFollowLive, viewFollowLiveFilter);
        }
        // For example, a missing rv_follow_live ends the block with id set to that value, and the
        // message ends in id/rv_follow_live.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
