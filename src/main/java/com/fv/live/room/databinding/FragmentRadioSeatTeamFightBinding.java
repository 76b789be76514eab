/*
 * Gives typed access to the views of the fragment_radio_seat_team_fight layout through one final
 * field per required child plus its RelativeLayout root. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by id in a fixed order, casts it, and hands all
 * of them to the constructor. If a child cannot be found, the lookups end with a
 * NullPointerException, so a returned binding holds no null view.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioTeamFightView;

public final class FragmentRadioSeatTeamFightBinding implements ViewBinding {
    @NonNull
    public final ImageView centerLayout;
    @NonNull
    public final ImageView ivTeamFightLeftBg;
    @NonNull
    public final ImageView ivTeamFightRightBg;
    @NonNull
    public final RadioTeamFightView radioTeamFightView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Only stores the references, with no lookup or check of its own; bind is the path that
     * confirms each view exists before calling this.
     */
    public FragmentRadioSeatTeamFightBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView centerLayout, @NonNull ImageView ivTeamFightLeftBg,
            @NonNull ImageView ivTeamFightRightBg, @NonNull RadioTeamFightView radioTeamFightView,
            @NonNull RecyclerView recyclerview) {
        this.rootLayout = rootLayout;
        this.centerLayout = centerLayout;
        this.ivTeamFightLeftBg = ivTeamFightLeftBg;
        this.ivTeamFightRightBg = ivTeamFightRightBg;
        this.radioTeamFightView = radioTeamFightView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRadioSeatTeamFightBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and gets no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRadioSeatTeamFightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build layout params for the root, while false keeps
        // the root detached. The addView below is the only attachment, so attachToParent set to
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_radio_seat_team_fight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRadioSeatTeamFightBinding bind(@NonNull View rootView) {
        // Falls through to the exception with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.center_layout;
            // findChildViewById looks among the views below rootView; a view with this id but
            // another type would make the cast throw ClassCastException.
            ImageView centerLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.iv_team_fight_left_bg;
            ImageView ivTeamFightLeftBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightLeftBg == null) {
                break missingId;
            }

            id = R.id.iv_team_fight_right_bg;
            ImageView ivTeamFightRightBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTeamFightRightBg == null) {
                break missingId;
            }

            id = R.id.radio_team_fight_view;
            RadioTeamFightView radioTeamFightView = (RadioTeamFightView) ViewBindings.findChildViewById(rootView, id);
            if (radioTeamFightView == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root cast means bind accepts only a RelativeLayout root view.
            return new FragmentRadioSeatTeamFightBinding((RelativeLayout) rootView, centerLayout,
                    ivTeamFightLeftBg, ivTeamFightRightBg, radioTeamFightView, recyclerview);
        }
        // Example: if center_layout is found but iv_team_fight_left_bg is absent, the break leaves
        // id at R.id.iv_team_fight_left_bg, so the message ends with that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
