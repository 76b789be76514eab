/*
 * Binds the fans layout: a ConstraintLayout root holding a SmartRefreshLayout with a
 * ClassicsHeader and ClassicsFooter, a RecyclerView, a TextView, a title bar and a status bar
 * view. inflate builds the tree from R.layout.activity_mine_fans and passes the root to bind. bind
 * finds the seven children by id and throws NullPointerException if any of them is absent. The
 * resulting object only exposes those views, and its fields never change after construction.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineFansBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting the view passed to bind, so the layout root must
     * be a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ClassicsFooter refreshFooter;
    @NonNull
    public final ClassicsHeader refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final CustomTitleBarView viewTitleBar;

    @NonNull
    public static ActivityMineFansBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineFansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Because attachToRoot is false, the returned view is the layout root and not viewGroup.
        // viewGroup, when non-null, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_fans, viewGroup, false);
        // Attaching by hand requires a non-null viewGroup whenever z is true.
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
     * Takes views that are already resolved, in the order bind finds them. Only bind checks that
     * none is null; a direct caller gets no such check.
     */
    public ActivityMineFansBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView2, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, SmartRefreshLayout smartRefreshLayout, View view, TextView textView, CustomTitleBarView customTitleBarView) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
        this.refreshFooter = classicsFooter;
        this.refreshHeader = classicsHeader;
        this.refreshLayout = smartRefreshLayout;
        this.statusBar = view;
        this.tvEmpty = textView;
        this.viewTitleBar = customTitleBarView;
    }

    @NonNull
    public static ActivityMineFansBinding bind(@NonNull View view) {
        // Lookups run in this order: recyclerView, refresh_footer, refresh_header, refresh_layout,
        // status_bar, tv_empty, view_title_bar. The chain stops at the first null, so only that
        // view is reported, even if later ones are missing too.
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            i = R.id.refresh_footer;
            ClassicsFooter classicsFooter = (ClassicsFooter) ViewBindings.findChildViewById(view, i);
            if (classicsFooter != null) {
                i = R.id.refresh_header;
                ClassicsHeader classicsHeader = (ClassicsHeader) ViewBindings.findChildViewById(view, i);
                if (classicsHeader != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (smartRefreshLayout != null) {
                        i = R.id.status_bar;
                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById != null) {
                            i = R.id.tv_empty;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.view_title_bar;
                                CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                                if (customTitleBarView != null) {
                                    // The cast needs the root passed to bind to be a
                                    // ConstraintLayout.
                                    return new ActivityMineFansBinding((ConstraintLayout) view, recyclerView2, classicsFooter, classicsHeader, smartRefreshLayout, findChildViewById, textView, customTitleBarView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the failed lookup. For example, a missing tv_empty gives a
        // message ending in the resource name of tv_empty.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
