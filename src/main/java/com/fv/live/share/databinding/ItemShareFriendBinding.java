/*
 * Gives typed access to the item_share_friend layout: a ConstraintLayout root with an HFImageView
 * and two TextViews. inflate creates the layout and then calls bind, which finds the three
 * children in order and throws NullPointerException naming the first absent one.
 */
package com.fv.live.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.share.R;
import com.hf.imageload.HFImageView;

public final class ItemShareFriendBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final HFImageView ivUser;

    @NonNull
    public final TextView tvSendmsg;

    @NonNull
    public final TextView tvUserName;

    /**
     * bind passes only views it has found, so the fields are never null when built by bind.
     */
    public ItemShareFriendBinding(ConstraintLayout rootView, HFImageView ivUser, TextView tvSendmsg,
            TextView tvUserName) {
        this.root = rootView;
        this.ivUser = ivUser;
        this.tvSendmsg = tvSendmsg;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching is done afterwards, when
     * attachToParent is true.
     */
    @NonNull
    public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_share_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareFriendBinding bind(@NonNull View rootView) {
        // The cast needs the iv_user view to be an HFImageView, or ClassCastException is thrown.
        int i = R.id.iv_user;
        HFImageView ivUser = (HFImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivUser != null) {
            i = R.id.tv_sendmsg;
            TextView tvSendmsg = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvSendmsg != null) {
                i = R.id.tv_user_name;
                TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvUserName != null) {
                    // The root is cast to ConstraintLayout only after the three lookups succeed.
                    return new ItemShareFriendBinding((ConstraintLayout) rootView, ivUser, tvSendmsg, tvUserName);
                }
            }
        }
        // i holds the ID of the first missing child, for example tv_sendmsg when only iv_user was
        // found.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
