/*
 * Gives typed access to the views of the activity_friend_main layout, so callers do not need
 * repeated findViewById lookups. An instance comes either from inflate, which inflates the layout
 * and then always hands the root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent, throwing NullPointerException with that ID's resource name. The root
 * ConstraintLayout is stored twice, once as root and once as container.
 */
package com.fv.live.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.share.R;

public final class ActivityFriendMainBinding implements ViewBinding {
    /**
     * The view returned by getRoot; bind sets this to the same object as container.
     */
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText editSearchText;

    @NonNull
    public final ImageView imgSearchCancelX;

    @NonNull
    public final ImageView imgSearchIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeSearchTextMain;

    @NonNull
    public final View view;

    /**
     * Stores the views without checking them; bind only calls this after every lookup has returned
     * non-null.
     */
    public ActivityFriendMainBinding(ConstraintLayout rootView, ConstraintLayout container, EditText editSearchText,
            ImageView imgSearchCancelX, ImageView imgSearchIcon, RecyclerView recyclerView,
            RelativeLayout relativeSearchTextMain, View view) {
        this.root = rootView;
        this.container = container;
        this.editSearchText = editSearchText;
        this.imgSearchCancelX = imgSearchCancelX;
        this.imgSearchIcon = imgSearchIcon;
        this.recyclerView = recyclerView;
        this.relativeSearchTextMain = relativeSearchTextMain;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityFriendMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from any parent and comes
        // back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to inflate only so the root's layout params are built from it;
        // attaching happens below through addView, and attachToParent true with a null parent
        // fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_friend_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to ConstraintLayout before any lookup, so a root of another type fails with
     * ClassCastException even when every child is present.
     */
    @NonNull
    public static ActivityFriendMainBinding bind(@NonNull View rootView) {
        // the root layout doubles as the "container" view
        ConstraintLayout container = (ConstraintLayout) rootView;
        // i always holds the ID being looked up, so when a lookup fails it still names the missing
        // view for the message thrown at the end.
        int i = R.id.edit_search_text;
        EditText editSearchText = (EditText) ViewBindings.findChildViewById(rootView, i);
        if (editSearchText != null) {
            i = R.id.img_search_cancel_x;
            ImageView imgSearchCancelX = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgSearchCancelX != null) {
                i = R.id.img_search_icon;
                ImageView imgSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgSearchIcon != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (recyclerView != null) {
                        i = R.id.relative_search_text_main;
                        RelativeLayout relativeSearchTextMain =
                                (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeSearchTextMain != null) {
                            i = R.id.view;
                            View view = ViewBindings.findChildViewById(rootView, i);
                            if (view != null) {
                                // The root is passed as both rootView and container, because this
                                // layout's container is the root itself.
                                return new ActivityFriendMainBinding(container, container,
                                        editSearchText, imgSearchCancelX, imgSearchIcon, recyclerView,
                                        relativeSearchTextMain, view);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if the recyclerView child is absent, i is
        // R.id.recyclerView and the message ends with that ID's resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
