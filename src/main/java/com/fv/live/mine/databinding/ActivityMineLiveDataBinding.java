/*
 * Binds R.layout.activity_mine_live_data. Unlike the sibling layouts, its root is a LinearLayout,
 * which holds a RecyclerView, a status bar view and a title bar. inflate builds the tree and
 * passes the root to bind. bind finds the three children by id and throws NullPointerException
 * with the name of the first missing one.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineLiveDataBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout, so callers receive a LinearLayout rather than a
     * ConstraintLayout.
     */
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rcvList;
    @NonNull
    public final View statusBar;
    @NonNull
    public final CustomTitleBarView viewTitleBar;

    @NonNull
    public static ActivityMineLiveDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineLiveDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, and the optional addView below needs a non-null viewGroup
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_live_data, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityMineLiveDataBinding(LinearLayout linearLayout, RecyclerView recyclerView, View view, CustomTitleBarView customTitleBarView) {
        this.rootLayout = linearLayout;
        this.rcvList = recyclerView;
        this.statusBar = view;
        this.viewTitleBar = customTitleBarView;
    }

    @NonNull
    public static ActivityMineLiveDataBinding bind(@NonNull View view) {
        // The order is rcv_list, status_bar, view_title_bar. i keeps the id of the lookup in
        // progress, so the exception names the first view that was not found.
        int i = R.id.rcv_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.status_bar;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.view_title_bar;
                CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                if (customTitleBarView != null) {
                    // The cast requires the root given to bind to be a LinearLayout.
                    return new ActivityMineLiveDataBinding((LinearLayout) view, recyclerView, findChildViewById, customTitleBarView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
