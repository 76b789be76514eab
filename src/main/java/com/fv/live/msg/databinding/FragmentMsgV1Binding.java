/*
 * Binds the fragment_msg_v1 layout, which mixes platform views with two HFImageView views and a
 * TitleBar from the io.rong.imkit package. inflate inflates the layout and hands the root to bind.
 * bind checks each required child in order and throws a NullPointerException naming the first
 * absent id, so a binding returned by bind has no null field. bind searches for bg_status before
 * it casts the root, which decides which of two errors appears when both the root type and that
 * child are wrong.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

import io.rong.imkit.widget.TitleBar;

public final class FragmentMsgV1Binding implements ViewBinding {
    /**
     * Same object as container; bind passes the cast root for both.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final HFImageView bgStatus;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The title bar is found by id like any other view; no setup of it happens here.
     */
    @NonNull
    public final TitleBar conversationTitleBar;

    @NonNull
    public final FrameLayout flConversation;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFriends;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RelativeLayout llList;

    @NonNull
    public final HFImageView statusBar;

    @NonNull
    public final TextView tvTop;

    /**
     * Assigns the views with no checks. The root is expected twice, as rootView and as container.
     */
    public FragmentMsgV1Binding(@NonNull ConstraintLayout rootView, @NonNull HFImageView bgStatus,
            @NonNull ConstraintLayout container, @NonNull TitleBar conversationTitleBar,
            @NonNull FrameLayout flConversation, @NonNull ImageView ivClose,
            @NonNull ImageView ivFriends, @NonNull ImageView ivSetting,
            @NonNull RelativeLayout llList, @NonNull HFImageView statusBar, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.bgStatus = bgStatus;
        this.container = container;
        this.conversationTitleBar = conversationTitleBar;
        this.flConversation = flConversation;
        this.ivClose = ivClose;
        this.ivFriends = ivFriends;
        this.ivSetting = ivSetting;
        this.llList = llList;
        this.statusBar = statusBar;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, which
        // throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_msg_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the root is a FrameLayout and bg_status is present, the cast on the next step
     * throws ClassCastException. If bg_status is absent as well, the NullPointerException naming
     * bg_status is thrown first and the cast is never reached.
     */
    @NonNull
    public static FragmentMsgV1Binding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.bg_status;
            HFImageView bgStatus = ViewBindings.findChildViewById(rootView, id);
            if (bgStatus == null) {
                break missingId;
            }

            // The cast comes after the first lookup, unlike the cast in a binding whose root is
            // cast at the top of bind.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.conversation_title_bar;
            TitleBar conversationTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitleBar == null) {
                break missingId;
            }

            id = R.id.fl_conversation;
            FrameLayout flConversation = ViewBindings.findChildViewById(rootView, id);
            if (flConversation == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_friends;
            ImageView ivFriends = ViewBindings.findChildViewById(rootView, id);
            if (ivFriends == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_list;
            RelativeLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // statusBar and bgStatus are both HFImageView, but each is looked up by its own id, so
            // swapping the ids in the layout would swap the fields silently.
            HFImageView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The cast root fills both rootView and container.
            return new FragmentMsgV1Binding(container, bgStatus, container,
                    conversationTitleBar, flConversation, ivClose, ivFriends, ivSetting, llList,
                    statusBar, tvTop);
        }
        // Reached only after a break; id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
