/*
 * Binds the fragment_honor_tab layout: a ConstraintLayout root holding two ConstraintLayout
 * sections, two HorizontalRecyclerview lists and four TextViews. Callers either inflate through
 * one of the two inflate methods or pass an already-inflated view to bind. Both paths end in
 * bind's ordered id lookups. Those lookups either fill every field through the constructor or
 * throw naming the first id not found. getRoot hands back the same ConstraintLayout that bind
 * received.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.widget.HorizontalRecyclerview;
import com.hf.usercenter.R;

public final class FragmentHonorTabBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clGiftWall;

    @NonNull
    public final ConstraintLayout clHonorBadge;

    /**
     * Declared with the HorizontalRecyclerview class from com.hf.baselib.widget. The view under
     * rv_gift_wall must be of that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HorizontalRecyclerview rvGiftWall;

    @NonNull
    public final HorizontalRecyclerview rvHonorBadge;

    @NonNull
    public final TextView tvGiftWallDetail;

    @NonNull
    public final TextView tvGiftWallTitle;

    @NonNull
    public final TextView tvHonorBadgeDetail;

    @NonNull
    public final TextView tvHonorBadgeTitle;

    public FragmentHonorTabBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clGiftWall,
            @NonNull ConstraintLayout clHonorBadge,
            @NonNull HorizontalRecyclerview rvGiftWall,
            @NonNull HorizontalRecyclerview rvHonorBadge,
            @NonNull TextView tvGiftWallDetail,
            @NonNull TextView tvGiftWallTitle,
            @NonNull TextView tvHonorBadgeDetail,
            @NonNull TextView tvHonorBadgeTitle
    ) {
        this.root = root;
        this.clGiftWall = clGiftWall;
        this.clHonorBadge = clHonorBadge;
        this.rvGiftWall = rvGiftWall;
        this.rvHonorBadge = rvHonorBadge;
        this.tvGiftWallDetail = tvGiftWallDetail;
        this.tvGiftWallTitle = tvGiftWallTitle;
        this.tvHonorBadgeDetail = tvHonorBadgeDetail;
        this.tvHonorBadgeTitle = tvHonorBadgeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHonorTabBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates detached and without parent layout params. The returned root must be added to a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHonorTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here keeps the return value as the inflated root. When attachToParent is
        // true, parent is then attached explicitly and must not be null.
        View view = inflater.inflate(R.layout.fragment_honor_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHonorTabBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Order matters only for error reporting. The sections come first, then the lists,
            // then the TextViews, and the first missing one stops the search.
            id = R.ViewIds.cl_gift_wall;
            // Searches every descendant of rootView but not rootView itself. A non-ViewGroup
            // rootView has no descendants, so every lookup returns null and bind throws on
            // cl_gift_wall.
            ConstraintLayout clGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (clGiftWall == null) {
                break missingId;
            }

            id = R.ViewIds.cl_honor_badge;
            ConstraintLayout clHonorBadge = ViewBindings.findChildViewById(rootView, id);
            if (clHonorBadge == null) {
                break missingId;
            }

            id = R.ViewIds.rv_gift_wall;
            HorizontalRecyclerview rvGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftWall == null) {
                break missingId;
            }

            id = R.ViewIds.rv_honor_badge;
            HorizontalRecyclerview rvHonorBadge = ViewBindings.findChildViewById(rootView, id);
            if (rvHonorBadge == null) {
                break missingId;
            }

            id = R.ViewIds.tv_gift_wall_detail;
            TextView tvGiftWallDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWallDetail == null) {
                break missingId;
            }

            id = R.ViewIds.tv_gift_wall_title;
            TextView tvGiftWallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWallTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_honor_badge_detail;
            TextView tvHonorBadgeDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvHonorBadgeDetail == null) {
                break missingId;
            }

            id = R.ViewIds.tv_honor_badge_title;
            TextView tvHonorBadgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHonorBadgeTitle == null) {
                break missingId;
            }

            // Casting rootView assumes a ConstraintLayout root. Any other root class throws
            // ClassCastException here, even though every child was found.
            return new FragmentHonorTabBinding((ConstraintLayout) rootView, clGiftWall,
                    clHonorBadge, rvGiftWall, rvHonorBadge, tvGiftWallDetail, tvGiftWallTitle,
                    tvHonorBadgeDetail, tvHonorBadgeTitle);
        }
        // Only the break path arrives here, with id naming the lookup that came back null. For
        // example, a layout lacking tv_gift_wall_title but having the four ids before it reports
        // tv_gift_wall_title. The message uses the full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
