/*
 * Inflates fragment_relationship_tab and binds its FrameLayout root to the single
 * RelationStickyHeaderRecyclerView found under the rv_relationship id. bind throws if that view is
 * absent.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.usercenter.R;
import com.hf.usercenter.widget.RelationStickyHeaderRecyclerView;

public final class FragmentRelationshipTabBinding implements ViewBinding {

    public final FrameLayout root;

    @NonNull
    public final RelationStickyHeaderRecyclerView rvRelationship;

    public FragmentRelationshipTabBinding(
            @NonNull FrameLayout root,
            @NonNull RelationStickyHeaderRecyclerView rvRelationship
    ) {
        this.root = root;
        this.rvRelationship = rvRelationship;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRelationshipTabBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRelationshipTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the return value is the layout root. Attachment happens
        // manually only when requested, and then parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_relationship_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRelationshipTabBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.ViewIds.rv_relationship;
            // Found at any depth below rootView. A view under this id of a class other than
            // RelationStickyHeaderRecyclerView fails the implicit cast with ClassCastException.
            RelationStickyHeaderRecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (rvRelationship == null) {
                break missingId;
            }

            // Requires a FrameLayout at the top of the layout, or the cast throws.
            return new FragmentRelationshipTabBinding((FrameLayout) rootView, rvRelationship);
        }
        // With only one lookup, this path always reports rv_relationship by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
