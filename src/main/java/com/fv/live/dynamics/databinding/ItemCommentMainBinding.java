/*
 * Holds typed references to the views of the item_comment_main layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds nine required descendants by id and constructs the instance. bind
 * can also be called directly on a root that was inflated elsewhere. If any required view is
 * absent, bind throws an exception naming it, so a constructed binding never holds null fields.
 */
package com.fv.live.dynamics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.dynamics.R;
import com.hf.imageload.HFImageView;

public final class ItemCommentMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUp;

    @NonNull
    public final HFImageView ivUser;

    @NonNull
    public final LinearLayout llOpen;

    @NonNull
    public final RecyclerView rcvCommentInternal;

    @NonNull
    public final ImageView tvCommentDele;

    @NonNull
    public final TextView tvCommentElement;

    @NonNull
    public final TextView tvCommentMsg;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvUserName;

    /**
     * Stores the given views as they are, with no checks. Only bind guarantees that each one
     * exists in the same tree.
     */
    public ItemCommentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUp,
            @NonNull HFImageView ivUser, @NonNull LinearLayout llOpen,
            @NonNull RecyclerView rcvCommentInternal, @NonNull ImageView tvCommentDele,
            @NonNull TextView tvCommentElement, @NonNull TextView tvCommentMsg,
            @NonNull TextView tvOpen, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUp = ivUp;
        this.ivUser = ivUser;
        this.llOpen = llOpen;
        this.rcvCommentInternal = rcvCommentInternal;
        this.tvCommentDele = tvCommentDele;
        this.tvCommentElement = tvCommentElement;
        this.tvCommentMsg = tvCommentMsg;
        this.tvOpen = tvOpen;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the layout file are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it. Attaching is left
        // to the next step, so the root is added at most once.
        View root = inflater.inflate(R.layout.item_comment_main, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; otherwise addView is called on
            // null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentMainBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and only a full pass
        // reaches the return. Lookups run in a fixed order, so when several views are missing,
        // only the first in that order is reported.
        missingId: {
            id = R.id.iv_up;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches.
            ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.iv_user;
            HFImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.ll_open;
            LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
            if (llOpen == null) {
                break missingId;
            }

            id = R.id.rcv_comment_internal;
            RecyclerView rcvCommentInternal = ViewBindings.findChildViewById(rootView, id);
            if (rcvCommentInternal == null) {
                break missingId;
            }

            id = R.id.tv_comment_dele;
            ImageView tvCommentDele = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentDele == null) {
                break missingId;
            }

            id = R.id.tv_comment_element;
            TextView tvCommentElement = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentElement == null) {
                break missingId;
            }

            id = R.id.tv_comment_msg;
            TextView tvCommentMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentMsg == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemCommentMainBinding((ConstraintLayout) rootView, ivUp, ivUser, llOpen,
                    rcvCommentInternal, tvCommentDele, tvCommentElement, tvCommentMsg, tvOpen,
                    tvUserName);
        }
        // Turns the numeric id left in id into its resource name, in package:id/entry form, for
        // the message. For example, it names iv_user when the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
