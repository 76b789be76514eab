/*
 * Holds the views of the dialog_radio_team_fight_mvp layout: a close ImageView, three HFImageView
 * children, two TextView children and the ConstraintLayout root. The inflate overloads create the
 * tree and pass it to bind. bind resolves the six children in a fixed order and constructs the
 * holder only when all are present. A layout that lacks any of them makes bind throw before any
 * object is built.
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

public final class DialogRadioTeamFightMvpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTeamFightClose;

    @NonNull
    public final HFImageView ivTeamFightMvpBg;

    @NonNull
    public final HFImageView ivTeamFightMvpIcon;

    @NonNull
    public final HFImageView ivTeamFightMvpIconBorder;

    @NonNull
    public final TextView tvTeamFightConsume;

    @NonNull
    public final TextView tvTeamFightMvpAlias;

    /**
     * Takes the six children and the root as given. Nothing here checks that they come from the
     * same tree; that guarantee exists only when the instance comes from bind.
     */
    public DialogRadioTeamFightMvpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTeamFightClose, @NonNull HFImageView ivTeamFightMvpBg,
            @NonNull HFImageView ivTeamFightMvpIcon, @NonNull HFImageView ivTeamFightMvpIconBorder,
            @NonNull TextView tvTeamFightConsume, @NonNull TextView tvTeamFightMvpAlias) {
        this.rootView = rootView;
        this.ivTeamFightClose = ivTeamFightClose;
        this.ivTeamFightMvpBg = ivTeamFightMvpBg;
        this.ivTeamFightMvpIcon = ivTeamFightMvpIcon;
        this.ivTeamFightMvpIconBorder = ivTeamFightMvpIconBorder;
        this.tvTeamFightConsume = tvTeamFightConsume;
        this.tvTeamFightMvpAlias = tvTeamFightMvpAlias;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRadioTeamFightMvpBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false; the root's
        // own layout_ attributes are then not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRadioTeamFightMvpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so when attachToParent is true the root is added
        // once, by the addView call below. Passing true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_radio_team_fight_mvp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRadioTeamFightMvpBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        // Each step first stores the next ID in id and only then looks it up, so a break always
        // leaves id naming the child that was missing. For example, if iv_team_fight_mvp_icon is
        // absent, the first two lookups succeed, id holds R.id.iv_team_fight_mvp_icon, and the
        // message reports that name.
        missingId: {
            id = R.id.iv_team_fight_close;
            ImageView ivTeamFightClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightClose == null) {
                break missingId;
            }

            id = R.id.iv_team_fight_mvp_bg;
            HFImageView ivTeamFightMvpBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightMvpBg == null) {
                break missingId;
            }

            id = R.id.iv_team_fight_mvp_icon;
            HFImageView ivTeamFightMvpIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightMvpIcon == null) {
                break missingId;
            }

            id = R.id.iv_team_fight_mvp_icon_border;
            HFImageView ivTeamFightMvpIconBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightMvpIconBorder == null) {
                break missingId;
            }

            id = R.id.tv_team_fight_consume;
            TextView tvTeamFightConsume = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamFightConsume == null) {
                break missingId;
            }

            id = R.id.tv_team_fight_mvp_alias;
            TextView tvTeamFightMvpAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamFightMvpAlias == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown after all six lookups have passed.
            return new DialogRadioTeamFightMvpBinding((ConstraintLayout) rootView,
                    ivTeamFightClose, ivTeamFightMvpBg, ivTeamFightMvpIcon,
                    ivTeamFightMvpIconBorder, tvTeamFightConsume, tvTeamFightMvpAlias);
        }
        // getResourceName returns the full "<package>:id/<name>" form, which the message appends
        // after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
