/*
 * Inflates or wraps the fragment_find layout and holds typed references to its views, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which looks up each child id below the root in a fixed order and passes the results to the
 * constructor. bind can also be called directly on a view that is already inflated. The instance
 * only keeps references and does no work after construction, so its fields stay valid for as long
 * as the caller keeps the view tree.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;

public final class FragmentFindBinding implements ViewBinding {
    /**
     * Same object as container; bind fills both from the root view, so the root must be a
     * ConstraintLayout or bind fails on the cast.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Not looked up by id: bind fills it by casting the root view itself, so it and rootLayout
     * refer to one object.
     */
    @NonNull public final ConstraintLayout container;

    @NonNull public final ImageView ivBackground;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final ClassicsFooter refreshFooter;

    @NonNull public final ClassicsHeader refreshHeader;

    @NonNull public final SmartRefreshLayout refreshLayout;

    @NonNull public final View statusBar;

    @NonNull public final TextView titlebar;

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached; the
        // caller adds it to a view tree later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params for the root. Attaching is
        // left to the explicit addView below, so the root is added in one step before binding.
        View root = inflater.inflate(R.layout.fragment_find, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. The root is
        // attached before bind runs, so if a view is missing, the exception comes after the root
        // is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout stored by the constructor, the same view that was
        // passed to bind.
        return rootLayout;
    }

    public FragmentFindBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout container, @NonNull ImageView ivBackground,
            @NonNull RecyclerView recyclerView, @NonNull ClassicsFooter refreshFooter,
            @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull View statusBar, @NonNull TextView titlebar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.ivBackground = ivBackground;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.titlebar = titlebar;
    }

    @NonNull
    public static FragmentFindBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.ViewIds.iv_background;
            // findChildViewById searches the views below rootView, so a view carrying this id on
            // the root itself does not count. A null result stops binding.
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_header;
            ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.ViewIds.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.ViewIds.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.ViewIds.titlebar;
            TextView titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the same root is passed
            // twice, as rootLayout and as container.
            return new FragmentFindBinding((ConstraintLayout) rootView, container, ivBackground,
                    recyclerView, refreshFooter, refreshHeader, refreshLayout, statusBar, titlebar);
        }
        // id still holds the last id tried. For example, if refresh_header is absent, the name
        // resolved here is that of R.ViewIds.refresh_header in the package:type/entry form, and
        // refresh_layout, status_bar and titlebar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view ends here, so bind never returns a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
