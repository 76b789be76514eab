/*
 * Binds fragment_user_dynamics, a ConstraintLayout root whose eight required children include a
 * RecyclerView, a SmartRefreshLayout with its ClassicsFooter, tab TextViews and a FrameLayout
 * container. Inflation runs through one of two inflate methods into bind. bind fetches each child
 * by id in declaration order and passes the full set to the constructor. A single missing id
 * aborts the whole bind with a NullPointerException naming that id, so a binding instance always
 * has every view.
 */
package com.hf.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.usercenter.R;

public final class FragmentUserDynamicsBinding implements ViewBinding {

    public final ConstraintLayout root;

    @NonNull
    public final TextView dynamicsEmpty;

    @NonNull
    public final TextView dynamicsTab;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound on its own through refresh_footer, separately from refreshLayout. Both ids must exist
     * under the root, whatever their nesting.
     */
    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout secondaryTabs;

    @NonNull
    public final FrameLayout treeHoleContainer;

    @NonNull
    public final TextView treeHoleTab;

    public FragmentUserDynamicsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView dynamicsEmpty,
            @NonNull TextView dynamicsTab,
            @NonNull RecyclerView recyclerView,
            @NonNull ClassicsFooter refreshFooter,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout secondaryTabs,
            @NonNull FrameLayout treeHoleContainer,
            @NonNull TextView treeHoleTab
    ) {
        this.root = root;
        this.dynamicsEmpty = dynamicsEmpty;
        this.dynamicsTab = dynamicsTab;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.secondaryTabs = secondaryTabs;
        this.treeHoleContainer = treeHoleContainer;
        this.treeHoleTab = treeHoleTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserDynamicsBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Equivalent to passing a null parent with attach off. The root has no container layout
        // params until the caller inserts it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDynamicsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false so inflate returns this layout's root, not parent. A parent, if
        // present, still shapes the root's layout params. attachToParent true with a null parent
        // throws at addView.
        View view = inflater.inflate(R.layout.fragment_user_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentUserDynamicsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups search all descendants of rootView, excluding rootView. A duplicate id
            // resolves to the first match in child order.
            id = R.ViewIds.dynamics_empty;
            TextView dynamicsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (dynamicsEmpty == null) {
                break missingId;
            }

            id = R.ViewIds.dynamics_tab;
            TextView dynamicsTab = ViewBindings.findChildViewById(rootView, id);
            if (dynamicsTab == null) {
                break missingId;
            }

            // This id constant is named recyclerView in camel case, unlike the snake_case ids
            // around it.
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

            id = R.ViewIds.refresh_layout;
            // The generic lookup casts implicitly to SmartRefreshLayout. A view of a different
            // class under refresh_layout throws ClassCastException here rather than reaching the
            // null check.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.ViewIds.secondary_tabs;
            LinearLayout secondaryTabs = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTabs == null) {
                break missingId;
            }

            id = R.ViewIds.tree_hole_container;
            FrameLayout treeHoleContainer = ViewBindings.findChildViewById(rootView, id);
            if (treeHoleContainer == null) {
                break missingId;
            }

            id = R.ViewIds.tree_hole_tab;
            TextView treeHoleTab = ViewBindings.findChildViewById(rootView, id);
            if (treeHoleTab == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a ConstraintLayout,
            // or this cast throws.
            return new FragmentUserDynamicsBinding((ConstraintLayout) rootView, dynamicsEmpty,
                    dynamicsTab, recyclerView, refreshFooter, refreshLayout, secondaryTabs,
                    treeHoleContainer, treeHoleTab);
        }
        // id holds the first lookup that returned null. For instance, missing both secondary_tabs
        // and tree_hole_tab reports only secondary_tabs, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
