/*
 * Holds the views of the dialog_setting_poster layout: a RecyclerView, three RelativeLayout
 * sections and three TextView children, all under a RelativeLayout root. Inflation always goes
 * through bind, which resolves the seven children one after another. bind throws a
 * NullPointerException naming the first one not found and creates the holder only after all seven
 * lookups pass.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;

/**
 * Field names match the layout IDs as written, such as tv_cancle, so renaming an ID in the XML
 * also changes the field it maps to here.
 */
public final class DialogSettingPosterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView gvPoster;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlEmpty;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvH5;

    /**
     * Stores the seven child references and the root unchanged; nothing here checks them, so views
     * passed directly skip the checks in bind.
     */
    public DialogSettingPosterBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView gvPoster, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvH5) {
        this.rootView = rootView;
        this.gvPoster = gvPoster;
        this.rlBottom = rlBottom;
        this.rlEmpty = rlEmpty;
        this.rlTitle = rlTitle;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvH5 = tvH5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the inflated root has no parent and no
        // layout params from the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a true attachToParent is honoured by
        // the addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_setting_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingPosterBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        // Each lookup writes its ID into id before searching below rootView. For example, with
        // gv_poster and rl_bottom present but rl_empty absent, the loop stops at the third step
        // and the message ends with <package>:id/rl_empty.
        missingId: {
            id = R.id.gv_poster;
            RecyclerView gvPoster = ViewBindings.findChildViewById(rootView, id);
            if (gvPoster == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_empty;
            RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlEmpty == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_h5;
            TextView tvH5 = ViewBindings.findChildViewById(rootView, id);
            if (tvH5 == null) {
                break missingId;
            }

            // This cast requires a RelativeLayout root; any other root type throws
            // ClassCastException once all seven children are found.
            return new DialogSettingPosterBinding((RelativeLayout) rootView, gvPoster, rlBottom,
                    rlEmpty, rlTitle, tvCancle, tvConfirm, tvH5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
