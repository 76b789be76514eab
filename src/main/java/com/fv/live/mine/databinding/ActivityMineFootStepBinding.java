/*
 * Binds R.layout.activity_mine_foot_step, whose ConstraintLayout root holds a RecyclerView inside
 * a SmartRefreshLayout with a ClassicsHeader, plus a status bar view and a title bar. inflate
 * builds the tree and passes its root to bind. bind resolves the five children by id in a fixed
 * order and throws NullPointerException naming the first missing one. The fields are final and are
 * set only through the constructor.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineFootStepBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ClassicsHeader refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CustomTitleBarView viewTitleBar;

    @NonNull
    public static ActivityMineFootStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineFootStepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the layout root is returned and viewGroup only supplies layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_foot_step, viewGroup, false);
        // z true with a null viewGroup cannot attach, so callers pass a parent whenever they ask
        // for attachment.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The RecyclerView is stored in recyclerview, matching the id recyclerview that bind looks up.
     */
    public ActivityMineFootStepBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ClassicsHeader classicsHeader, SmartRefreshLayout smartRefreshLayout, View view, CustomTitleBarView customTitleBarView) {
        this.rootLayout = constraintLayout;
        this.recyclerview = recyclerView;
        this.refreshHeader = classicsHeader;
        this.refreshLayout = smartRefreshLayout;
        this.statusBar = view;
        this.viewTitleBar = customTitleBarView;
    }

    @NonNull
    public static ActivityMineFootStepBinding bind(@NonNull View view) {
        // i holds the id being tried, in the order recyclerview, refresh_header, refresh_layout,
        // status_bar, view_title_bar. The first null skips the remaining lookups and leaves its id
        // in i.
        int i = R.id.recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.refresh_header;
            ClassicsHeader classicsHeader = (ClassicsHeader) ViewBindings.findChildViewById(view, i);
            if (classicsHeader != null) {
                i = R.id.refresh_layout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (smartRefreshLayout != null) {
                    i = R.id.status_bar;
                    View findChildViewById = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById != null) {
                        i = R.id.view_title_bar;
                        CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                        if (customTitleBarView != null) {
                            // Reached only when all five views exist. The root is cast to
                            // ConstraintLayout.
                            return new ActivityMineFootStepBinding((ConstraintLayout) view, recyclerView, classicsHeader, smartRefreshLayout, findChildViewById, customTitleBarView);
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the id in i, the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
