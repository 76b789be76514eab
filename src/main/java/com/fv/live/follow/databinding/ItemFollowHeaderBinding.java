/*
 * Wraps item_follow_header, whose layout nests the live and recent sections as separate
 * sub-layouts. bind looks up the recommend title and the two section roots by id, then wraps each
 * section root in its own binding class. Callers therefore reach nested views through
 * viewFollowLive and viewFollowRecent rather than searching the tree. Either inflate overload
 * creates the tree and delegates to bind.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;

public final class ItemFollowHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView tvFollowRecommendTitle;
    /**
     * Binding for the nested live section, whose rootLayout is the view found under
     * view_follow_live.
     */
    @androidx.annotation.NonNull
    public final ItemFollowLiveBinding viewFollowLive;
    @androidx.annotation.NonNull
    public final ItemFollowRecentBinding viewFollowRecent;

    @androidx.annotation.NonNull
    public static ItemFollowHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemFollowHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; a true attachToParent with a
        // null parent throws at addView.
        View view = inflater.inflate(R.layout.item_follow_header, parent, false);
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

    public ItemFollowHeaderBinding(ConstraintLayout rootView, @androidx.annotation.NonNull TextView tvFollowRecommendTitle, @androidx.annotation.NonNull ItemFollowLiveBinding viewFollowLive, @androidx.annotation.NonNull ItemFollowRecentBinding viewFollowRecent) {
        this.rootLayout = rootView;
        this.tvFollowRecommendTitle = tvFollowRecommendTitle;
        this.viewFollowLive = viewFollowLive;
        this.viewFollowRecent = viewFollowRecent;
    }

    @androidx.annotation.NonNull
    public static ItemFollowHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_follow_recommend_title;
            TextView tvFollowRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowRecommendTitle == null) {
                break missingId;
            }

            id = R.id.view_follow_live;
            // Looked up as a plain View because only its presence matters here; the nested bind
            // does the typed lookups inside it.
            View viewFollowLive = ViewBindings.findChildViewById(rootView, id);
            if (viewFollowLive == null) {
                break missingId;
            }
            // Runs before the recent section is looked up. If a view inside the live section is
            // missing, ItemFollowLiveBinding.bind throws its own exception naming that inner id,
            // and this method's missing-id path is never reached.
            ItemFollowLiveBinding binding_viewFollowLive = ItemFollowLiveBinding.bind(viewFollowLive);

            id = R.id.view_follow_recent;
            View viewFollowRecent = ViewBindings.findChildViewById(rootView, id);
            if (viewFollowRecent == null) {
                break missingId;
            }
            ItemFollowRecentBinding binding_viewFollowRecent = ItemFollowRecentBinding.bind(viewFollowRecent);

            // The root cast happens only after every lookup succeeds, so a missing child is
            // reported before a wrong root type would be.
            return new ItemFollowHeaderBinding((ConstraintLayout) rootView, tvFollowRecommendTitle,
                    binding_viewFollowLive, binding_viewFollowRecent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
