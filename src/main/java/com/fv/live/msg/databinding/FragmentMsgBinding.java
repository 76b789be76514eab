/*
 * Binds the fragment_msg layout, whose ConstraintLayout root holds three ImageViews, a nested
 * ConstraintLayout, two TextViews, a TabLayout and a ViewPager2. inflate inflates the layout and
 * passes its root to bind. bind searches for each child in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find. The root is stored twice, as rootView and as container.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.msg.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMsgBinding implements ViewBinding {
    /**
     * Same object as container; bind passes the cast root for both.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgFriendAdd;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ConstraintLayout layoutNotic;

    /**
     * Nothing in this class links the TabLayout to the ViewPager2; both are only held as found.
     */
    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvNotic;

    @NonNull
    public final TextView tvOpenNotice;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Assigns the views with no checks; only bind verifies that each one exists.
     */
    public FragmentMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView imgClose,
            @NonNull ImageView imgFriendAdd, @NonNull ImageView ivBackground,
            @NonNull ConstraintLayout layoutNotic, @NonNull TabLayout tablayout,
            @NonNull TextView tvNotic, @NonNull TextView tvOpenNotice,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.imgClose = imgClose;
        this.imgFriendAdd = imgFriendAdd;
        this.ivBackground = ivBackground;
        this.layoutNotic = layoutNotic;
        this.tablayout = tablayout;
        this.tvNotic = tvNotic;
        this.tvOpenNotice = tvOpenNotice;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets layout params come from the parent.
        // Attaching is done by the addView below, which throws a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: for a root holding every child except tv_notic, the lookups from img_close through
     * tablayout succeed. id then becomes tv_notic, the search returns null, the block exits, and
     * the message names tv_notic. tv_open_notice and viewpager are never searched.
     */
    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_friend_add;
            ImageView imgFriendAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgFriendAdd == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.layout_notic;
            ConstraintLayout layoutNotic = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotic == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.tv_notic;
            TextView tvNotic = ViewBindings.findChildViewById(rootView, id);
            if (tvNotic == null) {
                break missingId;
            }

            id = R.id.tv_open_notice;
            TextView tvOpenNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenNotice == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // findChildViewById searches below the root only, and returns null for a missing id
            // rather than throwing.
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentMsgBinding(container, container, imgClose,
                    imgFriendAdd, ivBackground, layoutNotic, tablayout, tvNotic, tvOpenNotice,
                    viewpager);
        }
        // Reached only through a break; id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
