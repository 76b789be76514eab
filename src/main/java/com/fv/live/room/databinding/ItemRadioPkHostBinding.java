/*
 * Binds an inflated item_radio_pk_host layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child under the root, casts the root to ConstraintLayout and passes everything to the
 * constructor. If a required child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.RadioSiteLottieView;
import com.hf.imageload.HFImageView;

public final class ItemRadioPkHostBinding implements ViewBinding {
    /**
     * Top view of the layout; it is the same object that was passed to bind, and getRoot returns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioSiteLottieView circleView;

    @NonNull
    public final HFImageView ivMicHead;

    @NonNull
    public final ImageView ivMicMute;

    @NonNull
    public final HFImageView ivUserPicBorder;

    @NonNull
    public final ConstraintLayout llMicAlias;

    @NonNull
    public final RadioSiteLottieView lottieDynamicHeadFrame;

    /**
     * Not a separate child: bind assigns the root itself here, so micRl and rootView refer to one
     * object.
     */
    @NonNull
    public final ConstraintLayout micRl;

    @NonNull
    public final FrameLayout miclistHead;

    @NonNull
    public final TextView tvMicAlias;

    /*MVP*/
    @NonNull
    public final TextView tvMvpValue;

    /*PK值*/
    @NonNull
    public final TextView tvPkValue;

    /**
     * Stores the references as given, with no checks of its own; bind is the path that confirms
     * each view exists before calling it.
     */
    public ItemRadioPkHostBinding(@NonNull ConstraintLayout rootView, @NonNull RadioSiteLottieView circleView,
            @NonNull HFImageView ivMicHead, @NonNull ImageView ivMicMute, @NonNull HFImageView ivUserPicBorder,
            @NonNull ConstraintLayout llMicAlias, @NonNull RadioSiteLottieView lottieDynamicHeadFrame,
            @NonNull ConstraintLayout micRl, @NonNull FrameLayout miclistHead, @NonNull TextView tvMicAlias,
            @NonNull TextView tvMvpValue, @NonNull TextView tvPkValue) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.ivMicHead = ivMicHead;
        this.ivMicMute = ivMicMute;
        this.ivUserPicBorder = ivUserPicBorder;
        this.llMicAlias = llMicAlias;
        this.lottieDynamicHeadFrame = lottieDynamicHeadFrame;
        this.micRl = micRl;
        this.miclistHead = miclistHead;
        this.tvMicAlias = tvMicAlias;
        this.tvMvpValue = tvMvpValue;
        this.tvPkValue = tvPkValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioPkHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioPkHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes attachToRoot false, so the returned view is the layout root and
        // not the parent, which only supplies layout params. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_radio_pk_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child still throws even though the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemRadioPkHostBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the identifier being searched. For example, if circle_view is found but iv_mic_head is
        // not, id equals R.id.iv_mic_head at the break, and the exception names that resource.
        missingId: {
            id = R.id.circle_view;
            // findChildViewById yields null when no view under rootView has this id, and null is
            // the only failure checked here.
            RadioSiteLottieView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.iv_mic_head;
            HFImageView ivMicHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMicHead == null) {
                break missingId;
            }

            id = R.id.iv_mic_mute;
            ImageView ivMicMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMicMute == null) {
                break missingId;
            }

            id = R.id.iv_user_pic_border;
            HFImageView ivUserPicBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivUserPicBorder == null) {
                break missingId;
            }

            id = R.id.ll_mic_alias;
            ConstraintLayout llMicAlias = ViewBindings.findChildViewById(rootView, id);
            if (llMicAlias == null) {
                break missingId;
            }

            id = R.id.lottie_dynamic_head_frame;
            RadioSiteLottieView lottieDynamicHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (lottieDynamicHeadFrame == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, so it can never reach the
            // missing-view path; a root of another type fails with ClassCastException instead.
            ConstraintLayout micRl = (ConstraintLayout) rootView;

            id = R.id.miclist_head;
            FrameLayout miclistHead = ViewBindings.findChildViewById(rootView, id);
            if (miclistHead == null) {
                break missingId;
            }

            id = R.id.tv_mic_alias;
            TextView tvMicAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvMicAlias == null) {
                break missingId;
            }

            id = R.id.tv_mvp_value;
            TextView tvMvpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMvpValue == null) {
                break missingId;
            }

            id = R.id.tv_pk_value;
            TextView tvPkValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPkValue == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new ItemRadioPkHostBinding((ConstraintLayout) rootView, circleView, ivMicHead, ivMicMute,
                    ivUserPicBorder, llMicAlias, lottieDynamicHeadFrame, micRl, miclistHead, tvMicAlias, tvMvpValue,
                    tvPkValue);
        }
        // Turns the numeric id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
