/*
 * Wraps item_follow_recent, the header section with a horizontal list, a title and a more icon.
 * bind resolves the list, icon and title by id in that order and builds the binding from them and
 * the root. ItemFollowHeaderBinding calls bind on the included section root, while inflate lets
 * the layout stand alone. A missing view ends binding with a NullPointerException naming the first
 * absent id.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;
import com.hf.baselib.widget.HorizontalRecyclerview;

public final class ItemFollowRecentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The view under hrv_follow_recent must be a HorizontalRecyclerview or a subclass, or the cast
     * on assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final HorizontalRecyclerview hrvFollowRecent;
    @androidx.annotation.NonNull
    public final ImageView ivFollowRecommendMore;
    @androidx.annotation.NonNull
    public final TextView tvFollowRecent;

    @androidx.annotation.NonNull
    public static ItemFollowRecentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemFollowRecentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; attaching follows, and it
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.item_follow_recent, parent, false);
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

    public ItemFollowRecentBinding(ConstraintLayout rootView, @androidx.annotation.NonNull HorizontalRecyclerview hrvFollowRecent, @androidx.annotation.NonNull ImageView ivFollowRecommendMore, @androidx.annotation.NonNull TextView tvFollowRecent) {
        this.rootLayout = rootView;
        this.hrvFollowRecent = hrvFollowRecent;
        this.ivFollowRecommendMore = ivFollowRecommendMore;
        this.tvFollowRecent = tvFollowRecent;
    }

    @androidx.annotation.NonNull
    public static ItemFollowRecentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.hrv_follow_recent;
            HorizontalRecyclerview hrvFollowRecent = ViewBindings.findChildViewById(rootView, id);
            if (hrvFollowRecent == null) {
                break missingId;
            }

            id = R.id.iv_follow_recommend_more;
            ImageView ivFollowRecommendMore = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowRecommendMore == null) {
                break missingId;
            }

            id = R.id.tv_follow_recent;
            TextView tvFollowRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowRecent == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all three lookups succeed.
            return new ItemFollowRecentBinding((ConstraintLayout) rootView, hrvFollowRecent,
                    ivFollowRecommendMore, tvFollowRecent);
        }
        // For example, a missing iv_follow_recommend_more gives a message ending in
        // id/iv_follow_recommend_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
