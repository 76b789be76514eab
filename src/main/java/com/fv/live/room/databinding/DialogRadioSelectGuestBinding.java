/*
 * Holds the views of the dialog_radio_select_guest layout: three HFImageView children and one
 * TextView under a ConstraintLayout root. Inflation always ends in bind, which checks the four
 * children in a fixed order and throws on the first absent one. After that, the fields are never
 * reassigned.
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

public final class DialogRadioSelectGuestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HFImageView ivSelectGuestBg;

    @NonNull
    public final HFImageView ivSelectGuestBoy;

    @NonNull
    public final HFImageView ivSelectGuestGirl;

    @NonNull
    public final TextView tvSelectGuestTip;

    /**
     * Assigns the references as given, with no null or type checks; only bind verifies that each
     * view exists.
     */
    public DialogRadioSelectGuestBinding(@NonNull ConstraintLayout rootView,
            @NonNull HFImageView ivSelectGuestBg, @NonNull HFImageView ivSelectGuestBoy,
            @NonNull HFImageView ivSelectGuestGirl, @NonNull TextView tvSelectGuestTip) {
        this.rootView = rootView;
        this.ivSelectGuestBg = ivSelectGuestBg;
        this.ivSelectGuestBoy = ivSelectGuestBoy;
        this.ivSelectGuestGirl = ivSelectGuestGirl;
        this.tvSelectGuestTip = tvSelectGuestTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRadioSelectGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRadioSelectGuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so attaching happens only through addView below, and
        // only when attachToParent is true. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_radio_select_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRadioSelectGuestBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        // Lookups run in the order bg, boy, girl, tip. If both boy and girl are absent, the
        // exception names only iv_select_guest_boy, because the block is left at the first
        // failure.
        missingId: {
            id = R.id.iv_select_guest_bg;
            HFImageView ivSelectGuestBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectGuestBg == null) {
                break missingId;
            }

            id = R.id.iv_select_guest_boy;
            HFImageView ivSelectGuestBoy = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectGuestBoy == null) {
                break missingId;
            }

            id = R.id.iv_select_guest_girl;
            HFImageView ivSelectGuestGirl = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectGuestGirl == null) {
                break missingId;
            }

            id = R.id.tv_select_guest_tip;
            TextView tvSelectGuestTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGuestTip == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException rather
            // than the missing-view error.
            return new DialogRadioSelectGuestBinding((ConstraintLayout) rootView, ivSelectGuestBg,
                    ivSelectGuestBoy, ivSelectGuestGirl, tvSelectGuestTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
