/*
 * Binds the energy tab fragment layout: a ConstraintLayout root with an image, two text labels
 * each paired with a plain view, a line view, a top view and a ViewPager2. inflate creates the
 * layout and delegates to bind, which looks up the eight child ids in order and builds the holder
 * only when every one is found. The first missing id stops the lookup and is reported by its
 * resource name in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.room.R;
import com.hf.imageload.HFImageView;

/**
 * All fields are final and set once in the constructor, so the holder stays tied to the views that
 * bind found.
 */
public final class FragmentRoomEnergyTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HFImageView ivTip;

    @NonNull
    public final TextView tvEnergyField;

    @NonNull
    public final TextView tvEnergySeven;

    @NonNull
    public final View viewEnergyField;

    @NonNull
    public final View viewEnergySeven;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewTop;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Arguments are positional, and four of them share the plain View type, so swapping
     * viewEnergyField, viewEnergySeven, viewLine or viewTop in a call still compiles but binds the
     * wrong views.
     */
    public FragmentRoomEnergyTabBinding(@NonNull ConstraintLayout root,
            @NonNull HFImageView ivTip, @NonNull TextView tvEnergyField,
            @NonNull TextView tvEnergySeven, @NonNull View viewEnergyField,
            @NonNull View viewEnergySeven, @NonNull View viewLine, @NonNull View viewTop,
            @NonNull ViewPager2 viewpager) {
        this.root = root;
        this.ivTip = ivTip;
        this.tvEnergyField = tvEnergyField;
        this.tvEnergySeven = tvEnergySeven;
        this.viewEnergyField = viewEnergyField;
        this.viewEnergySeven = viewEnergySeven;
        this.viewLine = viewLine;
        this.viewTop = viewTop;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRoomEnergyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomEnergyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept off here so the layout's own root is returned; a non-null parent
        // still supplies layout params that fit it.
        View root = inflater.inflate(R.layout.fragment_room_energy_tab, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here, and the root is
            // attached before bind runs, so a bind failure leaves it already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomEnergyTabBinding bind(@NonNull View rootView) {
        int id;
        // Every miss breaks out of this block, leaving id at the failed lookup, so the error path
        // below can name it.
        missingId: {
            id = R.id.iv_tip;
            HFImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_energy_field;
            TextView tvEnergyField = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyField == null) {
                break missingId;
            }

            id = R.id.tv_energy_seven;
            TextView tvEnergySeven = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergySeven == null) {
                break missingId;
            }

            id = R.id.view_energy_field;
            View viewEnergyField = ViewBindings.findChildViewById(rootView, id);
            if (viewEnergyField == null) {
                break missingId;
            }

            id = R.id.view_energy_seven;
            View viewEnergySeven = ViewBindings.findChildViewById(rootView, id);
            if (viewEnergySeven == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Checked last, so if both view_top and viewpager were absent, only view_top would be
            // reported.
            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The unchecked cast requires the root element to be a ConstraintLayout, and throws
            // ClassCastException otherwise.
            return new FragmentRoomEnergyTabBinding((ConstraintLayout) rootView, ivTip, tvEnergyField,
                    tvEnergySeven, viewEnergyField, viewEnergySeven, viewLine, viewTop, viewpager);
        }
        // getResourceName returns the package:type/entry form, such as <package>:id/iv_tip when
        // the first lookup fails, and throws Resources.NotFoundException instead for an id these
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
