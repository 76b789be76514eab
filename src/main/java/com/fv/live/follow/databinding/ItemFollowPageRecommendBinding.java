/*
 * Wraps item_follow_page_recommend, a recommend item with one picture and two text lines. bind
 * finds the picture, name and online views by id, in that order, and passes them with the root to
 * the constructor. inflate creates the tree first and then calls bind. If any of the three views
 * is absent, bind throws a NullPointerException carrying the resource name of the first missing
 * id.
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
import com.hf.imageload.HFImageView;

public final class ItemFollowPageRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Declared as HFImageView, so the view under iv_follow_rec_pic must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final HFImageView ivFollowRecPic;
    @androidx.annotation.NonNull
    public final TextView tvFollowName;
    @androidx.annotation.NonNull
    public final TextView tvFollowOnline;

    @androidx.annotation.NonNull
    public static ItemFollowPageRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemFollowPageRecommendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params. A true attachToParent
        // requires a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_follow_page_recommend, parent, false);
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

    public ItemFollowPageRecommendBinding(ConstraintLayout rootView, @androidx.annotation.NonNull HFImageView ivFollowRecPic, @androidx.annotation.NonNull TextView tvFollowName, @androidx.annotation.NonNull TextView tvFollowOnline) {
        this.rootLayout = rootView;
        this.ivFollowRecPic = ivFollowRecPic;
        this.tvFollowName = tvFollowName;
        this.tvFollowOnline = tvFollowOnline;
    }

    @androidx.annotation.NonNull
    public static ItemFollowPageRecommendBinding bind(@androidx.annotation.NonNull View rootView) {
        // Records which lookup is running so a break leaves the missing view's id here for the
        // message.
        int id;
        missingId:
        {
            id = R.id.iv_follow_rec_pic;
            HFImageView ivFollowRecPic = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowRecPic == null) {
                break missingId;
            }

            id = R.id.tv_follow_name;
            TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowName == null) {
                break missingId;
            }

            id = R.id.tv_follow_online;
            TextView tvFollowOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowOnline == null) {
                break missingId;
            }

            return new ItemFollowPageRecommendBinding((ConstraintLayout) rootView, ivFollowRecPic,
                    tvFollowName, tvFollowOnline);
        }
        // For example, a missing tv_follow_online leaves id at that value, and the message ends in
        // id/tv_follow_online.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
