/*
 * Binds the views of the activity_dynamic_details layout, including a SmartRefreshLayout, a
 * ClassicsFooter and a RecyclerView, into final fields under a ConstraintLayout root. Callers get
 * it through inflate, which delegates to bind, or through bind on an existing root. bind resolves
 * every child id before constructing, so no field is left null, and the instance keeps nothing but
 * these references.
 */
package com.fv.live.dynamics.databinding;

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

import com.fv.live.dynamics.R;
import com.hf.baselib.smartrefreshlayout.SmartRefreshLayout;
import com.hf.baselib.smartrefreshlayout.footer.ClassicsFooter;

public final class ActivityDynamicDetailsBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns the same object.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout footerview;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final RecyclerView rcvComment;

    @NonNull
    public final ClassicsFooter refreshFooter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView titlebarIvLeft;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRightBar;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTooSay;

    @NonNull
    public final View viewTitleBar;

    /**
     * Assigns each argument to its field unchecked; building through bind is what keeps the
     * non-null contract.
     */
    public ActivityDynamicDetailsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout footerview, @NonNull ImageView ivMore,
                                          @NonNull RecyclerView rcvComment, @NonNull ClassicsFooter refreshFooter,
                                          @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar,
                                          @NonNull ImageView titlebarIvLeft, @NonNull TextView tvName,
                                          @NonNull TextView tvRightBar, @NonNull TextView tvSend,
                                          @NonNull TextView tvTooSay, @NonNull View viewTitleBar) {
        this.rootView = rootView;
        this.footerview = footerview;
        this.ivMore = ivMore;
        this.rcvComment = rcvComment;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.titlebarIvLeft = titlebarIvLeft;
        this.tvName = tvName;
        this.tvRightBar = tvRightBar;
        this.tvSend = tvSend;
        this.tvTooSay = tvTooSay;
        this.viewTitleBar = viewTitleBar;
    }

    /**
     * Returns the root typed as ConstraintLayout, the view that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a parent, the root gets that parent's layout
        // params, and attaching is done separately below, where a null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // Twelve ids are checked in this fixed order, from footerview to view_title_bar; when
        // several views are absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.footerview;
            // The lookup is generic, so a view with this id but a different class throws
            // ClassCastException at this assignment instead of taking the break.
            ConstraintLayout footerview = ViewBindings.findChildViewById(rootView, id);
            if (footerview == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.rcv_comment;
            RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvComment == null) {
                break missingId;
            }

            id = R.id.refresh_footer;
            ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.titlebar_iv_left;
            ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvLeft == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_right_bar;
            TextView tvRightBar = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBar == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvTooSay;
            TextView tvTooSay = ViewBindings.findChildViewById(rootView, id);
            if (tvTooSay == null) {
                break missingId;
            }

            id = R.id.view_title_bar;
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            // All twelve lookups succeeded. The root is cast to ConstraintLayout only now, so a
            // root of another type fails here after the children were found.
            return new ActivityDynamicDetailsBinding((ConstraintLayout) rootView, footerview, ivMore,
                    rcvComment, refreshFooter, refreshLayout, statusBar, titlebarIvLeft, tvName,
                    tvRightBar, tvSend, tvTooSay, viewTitleBar);
        }
        // Builds the message from the resource name of id, so the failing layout entry can be
        // found by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
