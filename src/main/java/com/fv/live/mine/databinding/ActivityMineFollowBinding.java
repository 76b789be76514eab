/*
 * Binds the follow-list layout: a ConstraintLayout root with an AppCompatEditText, a RecyclerView
 * inside a SmartRefreshLayout with a ClassicsHeader and ClassicsFooter, a status bar view and a
 * title bar. inflate creates the tree from R.layout.activity_mine_follow and hands the root to
 * bind. bind looks up the seven children one after another and builds the binding only when every
 * lookup returns a view. Otherwise it throws NullPointerException with the resource name of the
 * first missing id.
 */
package com.fv.live.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.mine.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;
import com.hf.baselib.smartrefreshlayout.header.ClassicsHeader;
import com.hf.baselib.widget.CustomTitleBarView;

public final class ActivityMineFollowBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText edittext;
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
    public final CustomTitleBarView viewTitleBar;

    @NonNull
    public static ActivityMineFollowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityMineFollowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is never attached during inflation (attachToRoot false), so the result is the
        // layout root. A non-null viewGroup only shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_mine_follow, viewGroup, false);
        // The optional manual attach needs a non-null viewGroup when z is true.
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
     * Stores the views exactly as passed. Null checks happen only in bind, so callers of this
     * constructor must supply views themselves.
     */
    public ActivityMineFollowBinding(ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, RecyclerView recyclerView2, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, SmartRefreshLayout smartRefreshLayout, View view, CustomTitleBarView customTitleBarView) {
        this.rootLayout = constraintLayout;
        this.edittext = appCompatEditText;
        this.recyclerView = recyclerView2;
        this.refreshFooter = classicsFooter;
        this.refreshHeader = classicsHeader;
        this.refreshLayout = smartRefreshLayout;
        this.statusBar = view;
        this.viewTitleBar = customTitleBarView;
    }

    @NonNull
    public static ActivityMineFollowBinding bind(@NonNull View view) {
        // The order is edittext, recyclerView, refresh_footer, refresh_header, refresh_layout,
        // status_bar, view_title_bar. If, say, refresh_header is absent, the chain stops there
        // with i equal to R.id.refresh_header, and later views are not looked up.
        int i = R.id.edittext;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
        if (appCompatEditText != null) {
            i = R.id.recyclerView;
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
                                i = R.id.view_title_bar;
                                CustomTitleBarView customTitleBarView = (CustomTitleBarView) ViewBindings.findChildViewById(view, i);
                                if (customTitleBarView != null) {
                                    // All seven lookups succeeded. The root cast requires a
                                    // ConstraintLayout.
                                    return new ActivityMineFollowBinding((ConstraintLayout) view, appCompatEditText, recyclerView2, classicsFooter, classicsHeader, smartRefreshLayout, findChildViewById, customTitleBarView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the id left in i, which is the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
