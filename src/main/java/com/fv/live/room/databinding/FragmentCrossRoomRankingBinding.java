/*
 * Binds fragment_cross_room_ranking: a ConstraintLayout root, a nested content layout, three
 * RoomRankingIndicatorTitleView titles and a ViewPager2. inflate creates the tree and passes its
 * root to bind. bind finds five children by id and takes csRoot from the root itself, then builds
 * the binding. If any of the five lookups returns null, no binding is built and a
 * NullPointerException names the first one missing.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;
import com.fv.live.room.fragment.RoomRankingIndicatorTitleView;

public final class FragmentCrossRoomRankingBinding implements ViewBinding {
    /**
     * Root given back by getRoot; bind casts it to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout csContent;

    /**
     * Holds the same object as rootView, because bind assigns it from the root and does not search
     * for it.
     */
    @NonNull
    public final ConstraintLayout csRoot;

    @NonNull
    public final RoomRankingIndicatorTitleView dayTitle;

    @NonNull
    public final RoomRankingIndicatorTitleView monthTitle;

    @NonNull
    public final ViewPager2 vpContent;

    @NonNull
    public final RoomRankingIndicatorTitleView weekTitle;

    public FragmentCrossRoomRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csContent, @NonNull ConstraintLayout csRoot,
            @NonNull RoomRankingIndicatorTitleView dayTitle,
            @NonNull RoomRankingIndicatorTitleView monthTitle, @NonNull ViewPager2 vpContent,
            @NonNull RoomRankingIndicatorTitleView weekTitle) {
        this.rootView = rootView;
        this.csContent = csContent;
        this.csRoot = csRoot;
        this.dayTitle = dayTitle;
        this.monthTitle = monthTitle;
        this.vpContent = vpContent;
        this.weekTitle = weekTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrossRoomRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrossRoomRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so the inflater returns this layout's own root, which bind expects.
        View root = inflater.inflate(R.layout.fragment_cross_room_ranking, parent, false);
        // Attaching happens by hand only on request, and then parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrossRoomRankingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // Lookups go cs_content, day_title, month_title, vp_content, week_title; a break leaves id
        // at the failed lookup. For example, with cs_content and day_title found but month_title
        // absent, the message names month_title and the last two are never searched.
        missingId: {
            id = R.id.cs_content;
            ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
            if (csContent == null) {
                break missingId;
            }

            // Taken from the root between two lookups; it leaves id as set for cs_content and
            // cannot lead to the throw.
            ConstraintLayout csRoot = (ConstraintLayout) rootView;

            id = R.id.day_title;
            RoomRankingIndicatorTitleView dayTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayTitle == null) {
                break missingId;
            }

            id = R.id.month_title;
            RoomRankingIndicatorTitleView monthTitle = ViewBindings.findChildViewById(rootView, id);
            if (monthTitle == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            id = R.id.week_title;
            RoomRankingIndicatorTitleView weekTitle = ViewBindings.findChildViewById(rootView, id);
            if (weekTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and as csRoot.
            return new FragmentCrossRoomRankingBinding((ConstraintLayout) rootView, csContent,
                    csRoot, dayTitle, monthTitle, vpContent, weekTitle);
        }
        // The missing id is turned into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
