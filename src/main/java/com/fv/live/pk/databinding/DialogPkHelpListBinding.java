/*
 * Holds typed references to the views of the pk help list dialog layout. inflate inflates the
 * layout and passes its root to bind. bind resolves seven required children by id in a fixed order
 * and builds the binding only when all of them are present. Otherwise it throws with the name of
 * the first missing id.
 */
package com.fv.live.pk.databinding;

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

import com.fv.live.pk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogPkHelpListBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; it must be a ConstraintLayout because bind casts to it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final View divider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ConstraintLayout pkHeader;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Stores the views bind found; callers normally go through inflate or bind instead.
     */
    public DialogPkHelpListBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View divider, @NonNull View headerDivider,
            @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout pkHeader,
            @NonNull TextView tvTypeName, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.bg = bg;
        this.divider = divider;
        this.headerDivider = headerDivider;
        this.magicIndicator = magicIndicator;
        this.pkHeader = pkHeader;
        this.tvTypeName = tvTypeName;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPkHelpListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkHelpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added with
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pk_help_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkHelpListBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any lookup that returns null breaks out with id still set to that
        // lookup's id, which the code after the block reports.
        missingId: {
            id = R.ViewIds.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.ViewIds.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.ViewIds.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.pk_header;
            ConstraintLayout pkHeader = ViewBindings.findChildViewById(rootView, id);
            if (pkHeader == null) {
                break missingId;
            }

            id = R.ViewIds.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // vp is checked last, so if several views are missing, the message names the earliest
            // one in this order, such as bg before vp.
            id = R.ViewIds.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new DialogPkHelpListBinding((ConstraintLayout) rootView, bg, divider,
                    headerDivider, magicIndicator, pkHeader, tvTypeName, vp);
        }
        // Only reached after a break; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
