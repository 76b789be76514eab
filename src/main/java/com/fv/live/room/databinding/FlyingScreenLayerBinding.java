/*
 * Maps flying_screen_layer, a RelativeLayout, to typed fields for three FrameLayout containers, a
 * FloatScreenView, a GiftRunwayView and a theme text. inflate creates the tree from the layout and
 * passes its root to bind. bind resolves six children by id; the seventh field, flyScreenLayout,
 * is the root itself and needs no lookup. A returned binding holds all seven views, and a missing
 * child stops the process with a NullPointerException that names it.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.FloatScreenView;
import com.fv.live.room.widget.GiftRunwayView;

public final class FlyingScreenLayerBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts it to RelativeLayout.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flFly;

    @NonNull
    public final FrameLayout flFlyScreen;

    @NonNull
    public final FrameLayout flTrumpet;

    /**
     * Refers to the very object held in rootView, because bind assigns it from the root rather
     * than by an id lookup.
     */
    @NonNull
    public final RelativeLayout flyScreenLayout;

    @NonNull
    public final FloatScreenView newFloatScreen;

    @NonNull
    public final GiftRunwayView runway;

    @NonNull
    public final TextView tvLiveTheme;

    public FlyingScreenLayerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flFly,
            @NonNull FrameLayout flFlyScreen, @NonNull FrameLayout flTrumpet,
            @NonNull RelativeLayout flyScreenLayout, @NonNull FloatScreenView newFloatScreen,
            @NonNull GiftRunwayView runway, @NonNull TextView tvLiveTheme) {
        this.rootView = rootView;
        this.flFly = flFly;
        this.flFlyScreen = flFlyScreen;
        this.flTrumpet = flTrumpet;
        this.flyScreenLayout = flyScreenLayout;
        this.newFloatScreen = newFloatScreen;
        this.runway = runway;
        this.tvLiveTheme = tvLiveTheme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlyingScreenLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlyingScreenLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attach is false; the parent, when given, only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.flying_screen_layer, parent, false);
        // Manual attach, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlyingScreenLayerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, reported if its view is missing.
        int id;
        // Lookups go fl_fly, fl_fly_screen, fl_trumpet, new_float_screen, runway, tv_live_theme.
        // The first one that returns null breaks out with id still holding its value; for example,
        // if runway is absent, the three containers and the float screen have been found and the
        // message names runway.
        missingId: {
            id = R.id.fl_fly;
            FrameLayout flFly = ViewBindings.findChildViewById(rootView, id);
            if (flFly == null) {
                break missingId;
            }

            id = R.id.fl_fly_screen;
            FrameLayout flFlyScreen = ViewBindings.findChildViewById(rootView, id);
            if (flFlyScreen == null) {
                break missingId;
            }

            id = R.id.fl_trumpet;
            FrameLayout flTrumpet = ViewBindings.findChildViewById(rootView, id);
            if (flTrumpet == null) {
                break missingId;
            }

            // This field is taken from the root instead of being searched for, so it leaves id
            // untouched and can never cause the missing-view error.
            RelativeLayout flyScreenLayout = (RelativeLayout) rootView;

            id = R.id.new_float_screen;
            FloatScreenView newFloatScreen = ViewBindings.findChildViewById(rootView, id);
            if (newFloatScreen == null) {
                break missingId;
            }

            id = R.id.runway;
            GiftRunwayView runway = ViewBindings.findChildViewById(rootView, id);
            if (runway == null) {
                break missingId;
            }

            id = R.id.tv_live_theme;
            TextView tvLiveTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTheme == null) {
                break missingId;
            }

            // Root is passed twice, as rootView and as flyScreenLayout, so both fields hold the
            // same object.
            return new FlyingScreenLayerBinding((RelativeLayout) rootView, flFly, flFlyScreen,
                    flTrumpet, flyScreenLayout, newFloatScreen, runway, tvLiveTheme);
        }
        // Runs only after a break, so id always holds the one id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
