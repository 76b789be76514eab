/*
 * Binds the voice tone card layout, a LinearLayout root with twelve required children: six
 * TextViews, four image views and two nested LinearLayouts. Either inflate overload builds the
 * view from view_im_voice_tone_card and passes it to bind. bind looks the children up one by one
 * in a fixed order and either returns a binding holding all of them or throws on the first absent
 * id. getRoot returns the inflated root, so the binding gives a caller access to every part of the
 * card.
 */
package com.fv.live.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.msg.R;
import com.hf.imageload.HFImageView;

public final class ViewImVoiceToneCardBinding implements ViewBinding {
    @NonNull
    public final HFImageView avatar;
    @NonNull
    public final TextView duration;
    @NonNull
    public final LinearLayout entry;
    @NonNull
    public final TextView entryText;
    @NonNull
    public final TextView interaction;
    @NonNull
    public final TextView introduction;
    @NonNull
    public final TextView listen;
    @NonNull
    public final TextView location;
    @NonNull
    public final LinearLayout play;
    @NonNull
    public final ImageView playIcon;
    /**
     * rootView is the view given to bind itself, cast to LinearLayout; unlike the children, it is
     * not found by id.
     */
    public final LinearLayout rootView;
    @NonNull
    public final HFImageView timbre;
    @NonNull
    public final ImageView wave;

    /**
     * The constructor performs no checks, so a binding built directly may hold null or unrelated
     * views; only bind ensures every field was found in the layout.
     */
    public ViewImVoiceToneCardBinding(LinearLayout rootView, HFImageView avatar, TextView duration, LinearLayout entry, TextView entryText, TextView interaction, TextView introduction, TextView listen, TextView location, LinearLayout play, ImageView playIcon, HFImageView timbre, ImageView wave) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.duration = duration;
        this.entry = entry;
        this.entryText = entryText;
        this.interaction = interaction;
        this.introduction = introduction;
        this.listen = listen;
        this.location = location;
        this.play = play;
        this.playIcon = playIcon;
        this.timbre = timbre;
        this.wave = wave;
    }

    @NonNull
    public static ViewImVoiceToneCardBinding bind(@NonNull View view) {
        // Lookups run in declaration order from avatar to wave; each success moves to the next id,
        // and a miss leaves i at the failing id. For example, if avatar through play are present
        // but play_icon is missing, the tenth check fails, i is set to i10 and the exception names
        // play_icon.
        int i = R.id.avatar;
        HFImageView avatar = (HFImageView) ViewBindings.findChildViewById(view, i);
        if (avatar != null) {
            int i2 = R.id.duration;
            // findChildViewById searches among the root's descendants, so ids may sit inside the
            // nested entry or play layouts and still be found.
            TextView duration = (TextView) ViewBindings.findChildViewById(view, i2);
            if (duration != null) {
                int i3 = R.id.entry;
                LinearLayout entry = (LinearLayout) ViewBindings.findChildViewById(view, i3);
                if (entry != null) {
                    int i4 = R.id.entry_text;
                    TextView entryText = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (entryText != null) {
                        int i5 = R.id.interaction;
                        TextView interaction = (TextView) ViewBindings.findChildViewById(view, i5);
                        if (interaction != null) {
                            int i6 = R.id.introduction;
                            TextView introduction = (TextView) ViewBindings.findChildViewById(view, i6);
                            if (introduction != null) {
                                int i7 = R.id.listen;
                                TextView listen = (TextView) ViewBindings.findChildViewById(view, i7);
                                if (listen != null) {
                                    int i8 = R.id.location;
                                    TextView location = (TextView) ViewBindings.findChildViewById(view, i8);
                                    if (location != null) {
                                        int i9 = R.id.play;
                                        LinearLayout play = (LinearLayout) ViewBindings.findChildViewById(view, i9);
                                        if (play != null) {
                                            int i10 = R.id.play_icon;
                                            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, i10);
                                            if (playIcon != null) {
                                                int i11 = R.id.timbre;
                                                HFImageView timbre = (HFImageView) ViewBindings.findChildViewById(view, i11);
                                                if (timbre != null) {
                                                    int i12 = R.id.wave;
                                                    ImageView wave = (ImageView) ViewBindings.findChildViewById(view, i12);
                                                    if (wave != null) {
                                                        // The root is cast only here, after all twelve
                                                        // lookups succeed, so a wrongly typed root surfaces
                                                        // as a ClassCastException only when every child id
                                                        // was found.
                                                        return new ViewImVoiceToneCardBinding((LinearLayout) view, avatar, duration, entry, entryText, interaction, introduction, listen, location, play, playIcon, timbre, wave);
                                                    }
                                                    i = i12;
                                                } else {
                                                    i = i11;
                                                }
                                            } else {
                                                i = i10;
                                            }
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // The message joins a fixed prefix with the full resource name of the missing id, taken
        // from the view's resources, which identifies the view without needing the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewImVoiceToneCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters and is
        // left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewImVoiceToneCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation always passes false for attaching. When z is true the card is added to
        // viewGroup after inflation, so viewGroup must then be non-null, and bind runs after
        // attaching either way.
        View inflate = layoutInflater.inflate(R.layout.view_im_voice_tone_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return this.rootView;
    }
}
