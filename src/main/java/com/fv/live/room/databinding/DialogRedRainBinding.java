/*
 * Holds the views of the dialog_red_rain layout under a FrameLayout root, including a RedRainView
 * and a ScrollView. It also holds a nested ViewRedRainResultBinding for the included result view.
 * bind checks the direct children in order and builds the nested binding as soon as result is
 * found. Only after the final container check does it create this holder.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.effect.redrain.RedRainView;

public final class DialogRedRainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout rainContainer;

    @NonNull
    public final ImageView rainTitle;

    @NonNull
    public final RedRainView rainView;

    /**
     * Holds a second binding rather than a plain view, so the views inside the included result
     * layout are reached through this field.
     */
    @NonNull
    public final ViewRedRainResultBinding result;

    @NonNull
    public final ScrollView resultContainer;

    /**
     * Receives the nested result binding already built. Constructing by hand means also supplying
     * a binding for a matching result view.
     */
    public DialogRedRainBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rainContainer, @NonNull ImageView rainTitle,
            @NonNull RedRainView rainView, @NonNull ViewRedRainResultBinding result,
            @NonNull ScrollView resultContainer) {
        this.rootView = rootView;
        this.rainContainer = rainContainer;
        this.rainTitle = rainTitle;
        this.rainView = rainView;
        this.result = result;
        this.resultContainer = resultContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedRainBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with no parent and no attachment, leaving the caller to add the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedRainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The manual addView below is the only attachment, and
        // it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_red_rain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedRainBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        missingId: {
            id = R.id.rainContainer;
            FrameLayout rainContainer = ViewBindings.findChildViewById(rootView, id);
            if (rainContainer == null) {
                break missingId;
            }

            id = R.id.rainTitle;
            ImageView rainTitle = ViewBindings.findChildViewById(rootView, id);
            if (rainTitle == null) {
                break missingId;
            }

            id = R.id.rainView;
            RedRainView rainView = ViewBindings.findChildViewById(rootView, id);
            if (rainView == null) {
                break missingId;
            }

            id = R.id.result;
            // Found as a plain View because its type is decided by the included layout, not here.
            View result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }
            // The nested bind runs before resultContainer is checked. It can therefore throw for a
            // view missing inside the result layout even when resultContainer is also missing.
            ViewRedRainResultBinding bindingResult = ViewRedRainResultBinding.bind(result);

            id = R.id.resultContainer;
            ScrollView resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type gives ClassCastException at this
            // cast.
            return new DialogRedRainBinding((FrameLayout) rootView, rainContainer, rainTitle,
                    rainView, bindingResult, resultContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
