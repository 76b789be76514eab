/*
 * Wraps the item_room_my_follow layout, a ConstraintLayout root holding one HFImageView and two
 * TextViews, so callers reach those views through typed final fields instead of repeated lookups.
 * Both inflate overloads end in bind, which resolves each child by id in a fixed order. It builds
 * the holder only when all three children exist, and otherwise throws naming the first id it could
 * not find.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class ItemRoomMyFollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HFImageView ivRoomMyFollowPic;

    @NonNull
    public final TextView tvFollowName;

    @NonNull
    public final TextView tvFollowOnline;

    public ItemRoomMyFollowBinding(@NonNull ConstraintLayout rootView, @NonNull HFImageView ivRoomMyFollowPic, @NonNull TextView tvFollowName, @NonNull TextView tvFollowOnline) {
        this.rootView = rootView;
        this.ivRoomMyFollowPic = ivRoomMyFollowPic;
        this.tvFollowName = tvFollowName;
        this.tvFollowOnline = tvFollowOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params that fit it. Attaching
        // happens explicitly below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_my_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMyFollowBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if tv_follow_name is absent, the message ends
        // with it in package:id/tv_follow_name form.
        missingId: {
            id = R.id.iv_room_my_follow_pic;
            HFImageView ivRoomMyFollowPic = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomMyFollowPic == null) {
                break missingId;
            }

            id = R.id.tv_follow_name;
            TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowName == null) {
                break missingId;
            }

            id = R.id.tv_follow_online;
            TextView tvFollowOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowOnline == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemRoomMyFollowBinding((ConstraintLayout) rootView, ivRoomMyFollowPic, tvFollowName,
                    tvFollowOnline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
