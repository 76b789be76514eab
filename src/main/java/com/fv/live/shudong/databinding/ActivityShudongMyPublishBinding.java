/*
 * Binds the views of the activity_shudong_my_publish layout: a LinearLayout root with two tab
 * labels, a dot view, an empty label, a list, a refresh control and the included toolbar. inflate
 * creates the layout and hands its root to bind. bind resolves seven ids in order and throws with
 * the resource name of the first one absent. Building an instance with the constructor skips those
 * checks.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

public final class ActivityShudongMyPublishBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView list;

    /**
     * Declared as a plain View, so any view class in the layout satisfies the lookup, and only
     * generic View calls such as visibility changes are available through this field.
     */
    @NonNull
    public final View messageDot;

    @NonNull
    public final TextView messageTab;

    @NonNull
    public final TextView postsTab;

    /**
     * The binding sets no refresh listener or spinner state on this SwipeRefreshLayout; the code
     * that uses the binding does that.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final ViewShudongToolbarBinding toolbar;

    /**
     * Only stores the references it receives; bind is where their presence is verified.
     */
    public ActivityShudongMyPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull RecyclerView list, @NonNull View messageDot, @NonNull TextView messageTab,
            @NonNull TextView postsTab, @NonNull SwipeRefreshLayout refresh,
            @NonNull ViewShudongToolbarBinding toolbar) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.messageDot = messageDot;
        this.messageTab = messageTab;
        this.postsTab = postsTab;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShudongMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityShudongMyPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout root itself rather than parent, so bind receives
        // the LinearLayout; attaching happens through the explicit addView.
        View root = inflater.inflate(R.layout.activity_shudong_my_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order. For example, if empty and list exist but messageDot
     * does not, id holds R.ViewIds.messageDot when the break fires, and the thrown message names
     * that id.
     */
    @NonNull
    public static ActivityShudongMyPublishBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A break from anywhere in this block skips the return and reaches the throw, with id
        // naming the lookup that failed.
        missingId: {
            id = R.ViewIds.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.ViewIds.messageDot;
            View messageDot = ViewBindings.findChildViewById(rootView, id);
            if (messageDot == null) {
                break missingId;
            }

            id = R.ViewIds.messageTab;
            TextView messageTab = ViewBindings.findChildViewById(rootView, id);
            if (messageTab == null) {
                break missingId;
            }

            id = R.ViewIds.postsTab;
            TextView postsTab = ViewBindings.findChildViewById(rootView, id);
            if (postsTab == null) {
                break missingId;
            }

            id = R.ViewIds.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            // The toolbar include is found as a plain View and wrapped by
            // ViewShudongToolbarBinding.bind, which resolves the toolbar's own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ViewShudongToolbarBinding binding_toolbar = ViewShudongToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new ActivityShudongMyPublishBinding((LinearLayout) rootView, empty, list,
                    messageDot, messageTab, postsTab, refresh, binding_toolbar);
        }
        // Builds the message from the resource name in package:type/entry form and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
