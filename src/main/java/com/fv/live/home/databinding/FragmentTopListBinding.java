/*
 * Inflates or wraps the fragment_top_list layout and keeps its one child view, the RecyclerView,
 * next to the root. inflate creates the tree and passes the root to bind, which throws an
 * exception naming the id when the RecyclerView is not found below the root.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;

public final class FragmentTopListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull public final RecyclerView recyclerView;

    @NonNull
    public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. When attaching is asked for, it happens
        // through addView before bind, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public FragmentTopListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTopListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException here, not at the lookup.
            return new FragmentTopListBinding((ConstraintLayout) rootView, recyclerView);
        }
        // id can only be R.ViewIds.recyclerView here, so the message always names that entry in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
