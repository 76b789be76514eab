/*
 * Binds an inflated item_radio_pk_select_friend layout, exposing seven child views plus the
 * ConstraintLayout root through final fields. inflate creates the layout, optionally adds it to a
 * parent, and hands it to bind. bind resolves each child in turn and throws on the first one it
 * cannot find.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemRadioPkSelectFriendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View headerOval;

    @NonNull
    public final HFImageView ivIcon;

    @NonNull
    public final HFImageView ivIconLiving;

    @NonNull
    public final ImageView livingFlag;

    @NonNull
    public final TextView tvInvitePk;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRoomNumber;

    /**
     * Keeps the references exactly as passed; unlike the other bindings in this package, no field
     * here aliases the root.
     */
    public ItemRadioPkSelectFriendBinding(@NonNull ConstraintLayout rootView, @NonNull View headerOval,
            @NonNull HFImageView ivIcon, @NonNull HFImageView ivIconLiving, @NonNull ImageView livingFlag,
            @NonNull TextView tvInvitePk, @NonNull TextView tvName, @NonNull TextView tvRoomNumber) {
        this.rootView = rootView;
        this.headerOval = headerOval;
        this.ivIcon = ivIcon;
        this.ivIconLiving = ivIconLiving;
        this.livingFlag = livingFlag;
        this.tvInvitePk = tvInvitePk;
        this.tvName = tvName;
        this.tvRoomNumber = tvRoomNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPkSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPkSelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the layout root itself is returned; attaching happens
        // manually afterwards and requires a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_radio_pk_select_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioPkSelectFriendBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // A failing lookup breaks out with id still set to the identifier being searched; the code
        // after the block reports that name. For example, if iv_icon_living is missing, the
        // earlier header_oval and iv_icon lookups succeed, and the message names iv_icon_living.
        missingId: {
            id = R.id.header_oval;
            View headerOval = ViewBindings.findChildViewById(rootView, id);
            if (headerOval == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            HFImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_living;
            HFImageView ivIconLiving = ViewBindings.findChildViewById(rootView, id);
            if (ivIconLiving == null) {
                break missingId;
            }

            id = R.id.living_flag;
            ImageView livingFlag = ViewBindings.findChildViewById(rootView, id);
            if (livingFlag == null) {
                break missingId;
            }

            id = R.id.tv_invite_pk;
            TextView tvInvitePk = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitePk == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_room_number;
            TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNumber == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ItemRadioPkSelectFriendBinding((ConstraintLayout) rootView, headerOval, ivIcon, ivIconLiving,
                    livingFlag, tvInvitePk, tvName, tvRoomNumber);
        }
        // Maps the failing numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
