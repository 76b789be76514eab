/*
 * Ties the views of the fragment_hf_conversation layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either uses inflate, which inflates the layout and then
 * hands the root to bind, or calls bind directly on a root it already has. bind looks up every
 * required child by id in a fixed order. It stops at the first absent child and throws a
 * NullPointerException naming that id, so a binding returned by bind has every field set. The
 * voice tone card is kept as a nested binding built from the view found under voice_tone_card, not
 * as a plain view.
 */
package com.fv.live.msg.databinding;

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

import com.fv.live.msg.R;

public final class FragmentHfConversationBinding implements ViewBinding {
    /**
     * The inflated root. bind passes the same ConstraintLayout here and as clRoot, so both fields
     * refer to one object.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout hfFragmentContainer;

    @NonNull
    public final ImageView imgFollow;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRelationBadge;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llLiveBanner;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final TextView tvEnterLive;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvLiveName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    /**
     * Nested binding built in bind by handing the view with id voice_tone_card to the nested
     * type's own bind; it is not stored as a raw view.
     */
    @NonNull
    public final ViewImVoiceToneCardBinding voiceToneCard;

    public FragmentHfConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout hfFragmentContainer,
            @NonNull ImageView imgFollow, @NonNull ImageView imgMore, @NonNull ImageView ivClose,
            @NonNull ImageView ivRelationBadge, @NonNull LinearLayout llFollow,
            @NonNull LinearLayout llLiveBanner, @NonNull LinearLayout llTitle,
            @NonNull ConstraintLayout llTop, @NonNull TextView tvEnterLive,
            @NonNull TextView tvFollow, @NonNull TextView tvLiveName, @NonNull TextView tvTitle,
            @NonNull View vLine, @NonNull ViewImVoiceToneCardBinding voiceToneCard) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.hfFragmentContainer = hfFragmentContainer;
        this.imgFollow = imgFollow;
        this.imgMore = imgMore;
        this.ivClose = ivClose;
        this.ivRelationBadge = ivRelationBadge;
        this.llFollow = llFollow;
        this.llLiveBanner = llLiveBanner;
        this.llTitle = llTitle;
        this.llTop = llTop;
        this.tvEnterLive = tvEnterLive;
        this.tvFollow = tvFollow;
        this.tvLiveName = tvLiveName;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.voiceToneCard = voiceToneCard;
    }

    /**
     * Satisfies ViewBinding by returning the same object held in rootView and clRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent: the returned root is detached, and its layout params are not
     * derived from any parent.
     */
    @NonNull
    public static FragmentHfConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHfConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given while attach is forced to false, so the inflater can build the
        // root's layout params from the parent without adding it. The addView below does the
        // attaching; if attachToParent is true and parent is null, that call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_hf_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView and builds the binding; an absent child ends in
     * the throw at the bottom, never in a null field. Example: if the layout lacks img_more, the
     * searches for hf_fragment_container and img_follow succeed, id is then set to img_more, the
     * lookup returns null and the block is left. The exception names img_more, and later ids such
     * as iv_close are never checked.
     */
    @NonNull
    public static FragmentHfConversationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Reaching the end of this labeled block means a lookup failed. Each id is assigned just
        // before its search, so id still holds the one that failed.
        missingId: {
            // The root must itself be a ConstraintLayout. Any other type throws ClassCastException
            // here, before any child is searched.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.hf_fragment_container;
            // findChildViewById searches the views beneath the root, not the root itself, so the
            // root's own id never satisfies a lookup.
            FrameLayout hfFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (hfFragmentContainer == null) {
                break missingId;
            }

            id = R.id.img_follow;
            ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
            if (imgFollow == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_relation_badge;
            ImageView ivRelationBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationBadge == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.ll_live_banner;
            LinearLayout llLiveBanner = ViewBindings.findChildViewById(rootView, id);
            if (llLiveBanner == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.llTop;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_enter_live;
            TextView tvEnterLive = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterLive == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_live_name;
            TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.voice_tone_card;
            View voiceToneCard = ViewBindings.findChildViewById(rootView, id);
            if (voiceToneCard == null) {
                break missingId;
            }
            // Only the presence of this view is checked here; the nested binding's bind receives
            // it as its root.
            ViewImVoiceToneCardBinding binding_voiceToneCard = ViewImVoiceToneCardBinding.bind(voiceToneCard);

            // The root is passed twice, once for rootView and once for clRoot.
            return new FragmentHfConversationBinding(clRoot, clRoot,
                    hfFragmentContainer, imgFollow, imgMore, ivClose, ivRelationBadge, llFollow,
                    llLiveBanner, llTitle, llTop, tvEnterLive, tvFollow, tvLiveName, tvTitle, vLine,
                    binding_voiceToneCard);
        }
        // Turns the failed numeric id into its full resource name, so the message identifies which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
