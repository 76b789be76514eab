/*
 * Holds the views of the dialog_radio_pk_time_setting layout, one final field per required child.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the five children
 * and throws if any is absent; otherwise it builds the holder. The constructor only stores the
 * references, and getRoot returns the same root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

public final class DialogRadioPkTimeSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout csPkTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTimeSetting;

    /**
     * Stores the references without checking them, so a caller that skips bind must supply views
     * that really belong to this layout.
     */
    public DialogRadioPkTimeSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csPkTop, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvSure,
            @NonNull TextView tvTimeSetting) {
        this.rootView = rootView;
        this.csPkTop = csPkTop;
        this.ivBack = ivBack;
        this.recyclerview = recyclerview;
        this.tvSure = tvSure;
        this.tvTimeSetting = tvTimeSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRadioPkTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params from the root element's layout_
        // attributes, so those attributes are dropped and the view takes its params from whatever
        // container it is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRadioPkTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // while the view itself is added by hand below. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_radio_pk_time_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRadioPkTimeSettingBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        // Children are looked up below rootView, never rootView itself. The first missing one
        // breaks out of the block with its ID still in id. For example, if only iv_back is absent,
        // the message ends with <package>:id/iv_back and the later lookups never run.
        missingId: {
            id = R.id.cs_pk_top;
            ConstraintLayout csPkTop = ViewBindings.findChildViewById(rootView, id);
            if (csPkTop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_time_setting;
            TextView tvTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSetting == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even when every child was found.
            return new DialogRadioPkTimeSettingBinding((ConstraintLayout) rootView, csPkTop, ivBack,
                    recyclerview, tvSure, tvTimeSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
