/*
 * Holds the views of the fragment_ranking_list layout, a ConstraintLayout root with six required
 * children, as final fields. Inflating goes through bind, which fetches the children by id in
 * field order. It builds the binding only once every child has been found; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class FragmentRankingListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout csEmpty;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDayRank;
    @NonNull
    public final TextView tvEmptyText;
    @NonNull
    public final TextView tvWeekRank;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Assigns the seven references as given; no view is looked up or checked here, which is left
     * to bind.
     */
    public FragmentRankingListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout csEmpty, @NonNull ImageView ivEmpty,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDayRank,
            @NonNull TextView tvEmptyText, @NonNull TextView tvWeekRank) {
        this.rootLayout = rootLayout;
        this.csEmpty = csEmpty;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvDayRank = tvDayRank;
        this.tvEmptyText = tvEmptyText;
        this.tvWeekRank = tvWeekRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false keeps the root out of the tree while still fitting
        // its layout params to that parent. Attaching happens only on the next line, which
        // dereferences parent.
        View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingListBinding bind(@NonNull View rootView) {
        // Falls through to the exception with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.cs_empty;
            // The cast depends on the layout: a cs_empty view of a class other than
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            ConstraintLayout csEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (csEmpty == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_day_rank;
            TextView tvDayRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayRank == null) {
                break missingId;
            }

            id = R.id.tv_empty_text;
            TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.tv_week_rank;
            TextView tvWeekRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeekRank == null) {
                break missingId;
            }

            // This cast shows that rootView must itself be a ConstraintLayout; it becomes
            // rootLayout and the value of getRoot.
            return new FragmentRankingListBinding((ConstraintLayout) rootView, csEmpty, ivEmpty,
                    recyclerView, tvDayRank, tvEmptyText, tvWeekRank);
        }
        // Example: if the first five lookups succeed and tv_week_rank is absent, id is
        // R.id.tv_week_rank here and the exception names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
