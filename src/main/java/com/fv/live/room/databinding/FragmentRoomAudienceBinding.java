/*
 * Binds the fragment_room_audience layout, a ConstraintLayout root with an HFImageView, a
 * RecyclerView and a TextView, to final fields. Both inflate paths end in bind, which finds the
 * three children by id in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

public final class FragmentRoomAudienceBinding implements ViewBinding {
    @NonNull
    public final HFImageView ivTip;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRoomAudienceBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull HFImageView ivTip, @NonNull RecyclerView recyclerview,
            @NonNull TextView tvNum) {
        this.rootLayout = rootLayout;
        this.ivTip = ivTip;
        this.recyclerview = recyclerview;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root stays detached and the caller places getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false supplies layout params without attaching. The next lines do
        // the attaching and need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomAudienceBinding bind(@NonNull View rootView) {
        // Falls through to the exception with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_tip;
            HFImageView ivTip = (HFImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; it becomes the view returned by
            // getRoot.
            return new FragmentRoomAudienceBinding((ConstraintLayout) rootView, ivTip, recyclerview,
                    tvNum);
        }
        // Example: if iv_tip and recyclerview are found but tv_num is not, id equals R.id.tv_num
        // and the exception message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
