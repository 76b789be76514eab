/*
 * Wraps the inflated fragment_follow layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which finds each required child by id and hands them all to the constructor. bind can also be
 * called directly on a view inflated elsewhere. The first required child that is missing stops
 * binding with a NullPointerException naming that resource.
 */
package com.fv.live.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.follow.R;

public final class FragmentFollowBinding implements ViewBinding {
    /**
     * Root of the bound tree and the same object as container, because bind passes rootView for
     * both.
     */
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout container;
    @androidx.annotation.NonNull
    public final ImageView ivFollowBg;
    @androidx.annotation.NonNull
    public final ImageView ivFollowLogin;
    @androidx.annotation.NonNull
    public final ImageView ivNoFollowBg;
    @androidx.annotation.NonNull
    public final RecyclerView rvFollowRecommend;
    @androidx.annotation.NonNull
    public final TextView tvFollowLoginTitle;
    @androidx.annotation.NonNull
    public final TextView tvFollowTitle;
    @androidx.annotation.NonNull
    public final TextView tvNoFollowTitle;

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it.
     */
    @androidx.annotation.NonNull
    public static FragmentFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so parent only
        // supplies layout params here and attaching happens next. When attachToParent is true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.fragment_follow, parent, false);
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
     * Stores the views as given, with no lookups or checks; bind is the caller that ensures each
     * argument was found.
     */
    public FragmentFollowBinding(ConstraintLayout rootView, @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull ImageView ivFollowBg, @androidx.annotation.NonNull ImageView ivFollowLogin, @androidx.annotation.NonNull ImageView ivNoFollowBg, @androidx.annotation.NonNull RecyclerView rvFollowRecommend, @androidx.annotation.NonNull TextView tvFollowLoginTitle, @androidx.annotation.NonNull TextView tvFollowTitle, @androidx.annotation.NonNull TextView tvNoFollowTitle) {
        this.rootLayout = rootView;
        this.container = container;
        this.ivFollowBg = ivFollowBg;
        this.ivFollowLogin = ivFollowLogin;
        this.ivNoFollowBg = ivNoFollowBg;
        this.rvFollowRecommend = rvFollowRecommend;
        this.tvFollowLoginTitle = tvFollowLoginTitle;
        this.tvFollowTitle = tvFollowTitle;
        this.tvNoFollowTitle = tvNoFollowTitle;
    }

    @androidx.annotation.NonNull
    public static FragmentFollowBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId:
        {
            // The root itself serves as container. A root that is not a ConstraintLayout fails
            // here with a ClassCastException, before any child is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_follow_bg;
            // findChildViewById is generic, so this assignment casts the found view. A view with
            // this id but an incompatible class throws ClassCastException instead of reaching the
            // missing-id path.
            ImageView ivFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowBg == null) {
                break missingId;
            }

            id = R.id.iv_follow_login;
            ImageView ivFollowLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowLogin == null) {
                break missingId;
            }

            id = R.id.iv_no_follow_bg;
            ImageView ivNoFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (ivNoFollowBg == null) {
                break missingId;
            }

            id = R.id.rv_follow_recommend;
            RecyclerView rvFollowRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvFollowRecommend == null) {
                break missingId;
            }

            id = R.id.tv_follow_login_title;
            TextView tvFollowLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_follow_title;
            TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_follow_title;
            TextView tvNoFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoFollowTitle == null) {
                break missingId;
            }

            return new FragmentFollowBinding((ConstraintLayout) rootView, container, ivFollowBg,
                    ivFollowLogin, ivNoFollowBg, rvFollowRecommend, tvFollowLoginTitle,
                    tvFollowTitle, tvNoFollowTitle);
        }
        // getResourceName turns the int id into its package:type/entry form. For example, a break
        // at the iv_follow_login lookup produces a message ending in id/iv_follow_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
