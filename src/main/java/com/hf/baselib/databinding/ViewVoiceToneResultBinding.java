/*
 * Holds typed references to the views of the voice-tone result layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout from
 * R.layout.view_voice_tone_result and hands the new root to bind. bind finds each of the 22
 * required child views by id and stops at the first absent one, failing with its resource name.
 * Otherwise it passes the root and every view to the constructor. All fields are final and set
 * once, and getRoot returns the ConstraintLayout root, which is what a caller adds to the screen.
 */
package com.hf.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hf.baselib.R;
import com.hf.baselib.widget.voicetone.VoiceToneFigureView;
import com.hf.imageload.HFImageView;

public final class ViewVoiceToneResultBinding implements ViewBinding {
    @NonNull
    public final HFImageView avatar;

    @NonNull
    public final ImageView brand;

    @NonNull
    public final ImageView cardBackground;

    @NonNull
    public final TextView cp;

    @NonNull
    public final ConstraintLayout details;

    @NonNull
    public final VoiceToneFigureView figure;

    @NonNull
    public final TextView figureCaption;

    /**
     * Typed as plain View, so only View members are available without a cast, and bind accepts
     * whatever view class carries this id in the layout.
     */
    @NonNull
    public final View figurePanel;

    @NonNull
    public final View figurePortraitPanel;

    @NonNull
    public final FrameLayout figureSpace;

    @NonNull
    public final ImageView figureStars;

    @NonNull
    public final TextView introduction;

    @NonNull
    public final LinearLayout keywordColumn;

    @NonNull
    public final LinearLayout keywords;

    @NonNull
    public final TextView keywordsTitle;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView play;

    @NonNull
    public final LinearLayout scores;

    @NonNull
    public final TextView timbre;

    @NonNull
    public final TextView timbreEn;

    @NonNull
    public final LinearLayout titles;

    @NonNull
    public final LinearLayout userAudio;

    public final ConstraintLayout rootLayout;

    /**
     * Only stores its arguments and does no lookups or checks, so code that builds a binding
     * directly must itself supply views taken from one inflated layout.
     */
    public ViewVoiceToneResultBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull HFImageView avatar,
            @NonNull ImageView brand,
            @NonNull ImageView cardBackground,
            @NonNull TextView cp,
            @NonNull ConstraintLayout details,
            @NonNull VoiceToneFigureView figure,
            @NonNull TextView figureCaption,
            @NonNull View figurePanel,
            @NonNull View figurePortraitPanel,
            @NonNull FrameLayout figureSpace,
            @NonNull ImageView figureStars,
            @NonNull TextView introduction,
            @NonNull LinearLayout keywordColumn,
            @NonNull LinearLayout keywords,
            @NonNull TextView keywordsTitle,
            @NonNull TextView nickname,
            @NonNull TextView play,
            @NonNull LinearLayout scores,
            @NonNull TextView timbre,
            @NonNull TextView timbreEn,
            @NonNull LinearLayout titles,
            @NonNull LinearLayout userAudio) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.brand = brand;
        this.cardBackground = cardBackground;
        this.cp = cp;
        this.details = details;
        this.figure = figure;
        this.figureCaption = figureCaption;
        this.figurePanel = figurePanel;
        this.figurePortraitPanel = figurePortraitPanel;
        this.figureSpace = figureSpace;
        this.figureStars = figureStars;
        this.introduction = introduction;
        this.keywordColumn = keywordColumn;
        this.keywords = keywords;
        this.keywordsTitle = keywordsTitle;
        this.nickname = nickname;
        this.play = play;
        this.scores = scores;
        this.timbre = timbre;
        this.timbreEn = timbreEn;
        this.titles = titles;
        this.userAudio = userAudio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewVoiceToneResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoiceToneResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below; handing parent in still lets the
        // inflater build layout params that suit that parent's type.
        View root = inflater.inflate(R.layout.view_voice_tone_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoiceToneResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that view's
        // id, so the code after the block names exactly the first missing view in lookup order.
        // For example, if avatar is found but brand is absent, the loop never reaches
        // card_background and the message names brand.
        missingId: {
            id = R.id.avatar;
            HFImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.brand;
            ImageView brand = ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.card_background;
            ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.cp;
            TextView cp = ViewBindings.findChildViewById(rootView, id);
            if (cp == null) {
                break missingId;
            }

            id = R.id.details;
            ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.figure;
            VoiceToneFigureView figure = ViewBindings.findChildViewById(rootView, id);
            if (figure == null) {
                break missingId;
            }

            id = R.id.figure_caption;
            TextView figureCaption = ViewBindings.findChildViewById(rootView, id);
            if (figureCaption == null) {
                break missingId;
            }

            id = R.id.figure_panel;
            View figurePanel = ViewBindings.findChildViewById(rootView, id);
            if (figurePanel == null) {
                break missingId;
            }

            id = R.id.figure_portrait_panel;
            View figurePortraitPanel = ViewBindings.findChildViewById(rootView, id);
            if (figurePortraitPanel == null) {
                break missingId;
            }

            id = R.id.figure_space;
            FrameLayout figureSpace = ViewBindings.findChildViewById(rootView, id);
            if (figureSpace == null) {
                break missingId;
            }

            id = R.id.figure_stars;
            ImageView figureStars = ViewBindings.findChildViewById(rootView, id);
            if (figureStars == null) {
                break missingId;
            }

            id = R.id.introduction;
            TextView introduction = ViewBindings.findChildViewById(rootView, id);
            if (introduction == null) {
                break missingId;
            }

            id = R.id.keyword_column;
            LinearLayout keywordColumn = ViewBindings.findChildViewById(rootView, id);
            if (keywordColumn == null) {
                break missingId;
            }

            id = R.id.keywords;
            LinearLayout keywords = ViewBindings.findChildViewById(rootView, id);
            if (keywords == null) {
                break missingId;
            }

            id = R.id.keywords_title;
            TextView keywordsTitle = ViewBindings.findChildViewById(rootView, id);
            if (keywordsTitle == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.play;
            TextView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.scores;
            LinearLayout scores = ViewBindings.findChildViewById(rootView, id);
            if (scores == null) {
                break missingId;
            }

            id = R.id.timbre;
            TextView timbre = ViewBindings.findChildViewById(rootView, id);
            if (timbre == null) {
                break missingId;
            }

            id = R.id.timbre_en;
            TextView timbreEn = ViewBindings.findChildViewById(rootView, id);
            if (timbreEn == null) {
                break missingId;
            }

            id = R.id.titles;
            LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
            if (titles == null) {
                break missingId;
            }

            id = R.id.user_audio;
            LinearLayout userAudio = ViewBindings.findChildViewById(rootView, id);
            if (userAudio == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded; the cast needs the bound view to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
            // missing-view error.
            return new ViewVoiceToneResultBinding((ConstraintLayout) rootView, avatar, brand,
                    cardBackground, cp, details, figure, figureCaption, figurePanel,
                    figurePortraitPanel, figureSpace, figureStars, introduction, keywordColumn,
                    keywords, keywordsTitle, nickname, play, scores, timbre, timbreEn, titles,
                    userAudio);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which is
        // appended to the message so a layout lacking a required view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
