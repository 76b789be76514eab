/*
 * Binds a layout whose root is a ConstraintLayout holding one required GradientProgressView.
 * inflate loads the layout, adds it to the parent only if asked, then hands the root to bind,
 * which looks the child up by id and either returns a binding holding both views or throws
 * NullPointerException naming the missing id.
 */
package com.fv.live.giftanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.giftanim.R;
import com.fv.live.giftanim.view.GradientProgressView;

public final class GiftMythicalAnimalsNotInProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GradientProgressView gradientProgressView;

    public GiftMythicalAnimalsNotInProgressBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull GradientProgressView gradientProgressView) {
        this.rootView = rootView;
        this.gradientProgressView = gradientProgressView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftMythicalAnimalsNotInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftMythicalAnimalsNotInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.gift_mythical_animals_not_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftMythicalAnimalsNotInProgressBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to the missing view's id,
        // reaching the single throw below.
        missingId:
        {
            id = R.ViewIds.gradient_progress_view;
            GradientProgressView gradientProgressView = ViewBindings.findChildViewById(rootView, id);
            if (gradientProgressView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new GiftMythicalAnimalsNotInProgressBinding((ConstraintLayout) rootView, gradientProgressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
