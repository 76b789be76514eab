/*
 * Binds R.layout.activity_mine_hot_event: a ConstraintLayout root with a RecyclerView, a status
 * bar view and a title bar. inflate builds the tree and delegates to bind. bind finds the three
 * children by id and throws NullPointerException naming the first absent one.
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
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineHotEventBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CustomTitleBarView viewTitleBar;

    @NonNull
    public static ActivityMineHotEventBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineHotEventBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout root. A non-null viewGroup
        // only provides layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_hot_event, viewGroup, false);
        // Manual attaching requires a non-null viewGroup when z is true.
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

    public ActivityMineHotEventBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2, View view, CustomTitleBarView customTitleBarView) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
        this.statusBar = view;
        this.viewTitleBar = customTitleBarView;
    }

    @NonNull
    public static ActivityMineHotEventBinding bind(@NonNull View view) {
        // The lookup order is recyclerView, status_bar, view_title_bar. For example, if status_bar
        // is missing, i is R.id.status_bar when the chain ends and view_title_bar is never looked
        // up.
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            i = R.id.status_bar;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.view_title_bar;
                CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                if (customTitleBarView != null) {
                    // The root is cast to ConstraintLayout, so a different root type throws
                    // ClassCastException.
                    return new ActivityMineHotEventBinding((ConstraintLayout) view, recyclerView2, findChildViewById, customTitleBarView);
                }
            }
        }
        // Reached only after a null lookup. i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
