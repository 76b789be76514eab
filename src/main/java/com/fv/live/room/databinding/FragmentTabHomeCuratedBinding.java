/*
 * Binds the fragment_tab_home_curated layout to its ConstraintLayout root, a RecyclerView, a
 * ClassicsHeader and a SmartRefreshLayout. inflate creates the tree and calls bind, which finds
 * the three children by id in order and throws a NullPointerException naming the first one not
 * found. The root field is taken from the root view itself, so it always equals rootView.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;

/**
 * 精选页布局
 */
public final class FragmentTabHomeCuratedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ClassicsHeader refreshHeader;

    /**
     * Alias of rootView, set from the root view in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public static FragmentTabHomeCuratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHomeCuratedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; attaching is handled below, not by the
        // inflater.
        View root = inflater.inflate(R.layout.fragment_tab_home_curated, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public FragmentTabHomeCuratedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerview,
                                         @NonNull ClassicsHeader refreshHeader,
                                         @NonNull ConstraintLayout root,
                                         @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.refreshHeader = refreshHeader;
        this.root = root;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentTabHomeCuratedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Recording id before the lookup lets the error path name exactly which view returned
            // null.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            // Cast instead of lookup, as the child search never returns the root; a root of
            // another type throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views, so no field of the result is
            // null.
            return new FragmentTabHomeCuratedBinding((ConstraintLayout) rootView, recyclerview,
                    refreshHeader, root, smartRefreshLayout);
        }
        // Reached only by a break; e.g. if only smart_refresh_layout is missing, that resource
        // name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
