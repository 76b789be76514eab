/*
 * Gives typed access to the eleven views of the fragment_share_dialog layout: the root
 * ConstraintLayout and ten required children. inflate creates the layout from the inflater and
 * then passes the root to bind, which callers can also use on a root they already have. bind
 * checks children in the order of the nested ifs, from cl_delete down to view_line. The first
 * absent one ends the search with a NullPointerException naming its resource name. The root is
 * cast to ConstraintLayout only after all ten lookups succeed, so a missing child is reported
 * before any problem with the root's type.
 */
package com.fv.live.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.share.R;

public final class FragmentShareDialogBinding implements ViewBinding {
    /**
     * The view returned by getRoot; it is the whole inflated layout, which bind casts to
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clDelete;

    @NonNull
    public final ConstraintLayout clDeleteReport;

    @NonNull
    public final ConstraintLayout clReport;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCreateLinkShare;

    @NonNull
    public final TextView tvInnerShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWechatFriendShare;

    @NonNull
    public final TextView tvWechatShare;

    @NonNull
    public final View viewLine;

    public FragmentShareDialogBinding(ConstraintLayout rootView, ConstraintLayout clDelete,
            ConstraintLayout clDeleteReport, ConstraintLayout clReport, ImageView ivClose,
            TextView tvCreateLinkShare, TextView tvInnerShare, TextView tvTitle, TextView tvWechatFriendShare,
            TextView tvWechatShare, View viewLine) {
        this.root = rootView;
        this.clDelete = clDelete;
        this.clDeleteReport = clDeleteReport;
        this.clReport = clReport;
        this.ivClose = ivClose;
        this.tvCreateLinkShare = tvCreateLinkShare;
        this.tvInnerShare = tvInnerShare;
        this.tvTitle = tvTitle;
        this.tvWechatFriendShare = tvWechatFriendShare;
        this.tvWechatShare = tvWechatShare;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching the root; the parent is used only to build
        // the root's layout params.
        View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of inside inflate; with attachToParent true and a
            // null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareDialogBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so after a failed lookup it holds exactly the ID that
        // was missing.
        int i = R.id.cl_delete;
        // findChildViewById searches the root's descendants, and the cast throws
        // ClassCastException if the view with this ID has a different type.
        ConstraintLayout clDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clDelete != null) {
            i = R.id.cl_delete_report;
            ConstraintLayout clDeleteReport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (clDeleteReport != null) {
                i = R.id.cl_report;
                ConstraintLayout clReport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (clReport != null) {
                    i = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivClose != null) {
                        i = R.id.tv_create_link_share;
                        TextView tvCreateLinkShare = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvCreateLinkShare != null) {
                            i = R.id.tv_inner_share;
                            TextView tvInnerShare = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvInnerShare != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTitle != null) {
                                    i = R.id.tv_wechat_friend_share;
                                    TextView tvWechatFriendShare =
                                            (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvWechatFriendShare != null) {
                                        i = R.id.tv_wechat_share;
                                        TextView tvWechatShare =
                                                (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvWechatShare != null) {
                                            i = R.id.view_line;
                                            View viewLine = ViewBindings.findChildViewById(rootView, i);
                                            if (viewLine != null) {
                                                // Cast only after every child is found, unlike the
                                                // activity binding, which casts its root first.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                return new FragmentShareDialogBinding(rootLayout, clDelete,
                                                        clDeleteReport, clReport, ivClose, tvCreateLinkShare,
                                                        tvInnerShare, tvTitle, tvWechatFriendShare, tvWechatShare,
                                                        viewLine);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; for example, if iv_close is absent, the four lookups
        // after it never run and the message names iv_close's resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
