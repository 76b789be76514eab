/*
 * Inflates or wraps the header_home layout and keeps typed references to its 24 child views plus
 * the root. inflate creates the view tree and passes the root to bind. bind resolves each child id
 * under the root in declaration order and calls the constructor only after every lookup returns a
 * view. When a lookup fails, bind stops there and throws an exception naming that id, so the
 * binding is all-or-nothing. The fields hold references only; the shown code sets no listeners and
 * changes no view state.
 */
package com.fv.live.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.home.R;
import com.fv.live.home.widget.HomeVideoView;
import com.hf.imageload.HFImageView;

public final class HeaderHomeBinding implements ViewBinding {
    /**
     * Set from the root view in bind and returned by getRoot; the root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * iv1 to iv5 are bound in that order and checked before anything else, so a missing one is
     * reported before ivMp or any later view.
     */
    @NonNull public final HFImageView iv1;

    @NonNull public final HFImageView iv2;

    @NonNull public final HFImageView iv3;

    @NonNull public final HFImageView iv4;

    @NonNull public final HFImageView iv5;

    @NonNull public final HFImageView ivMp;

    @NonNull public final ImageView ivVoice;

    /**
     * Like every field here, the declared type must match the view class in the layout.
     * findChildViewById returns it through a generic cast, so a mismatch throws ClassCastException
     * at the assignment in bind, not the missing-view exception.
     */
    @NonNull public final ImageView ivbg1;

    @NonNull public final ImageView ivbg2;

    @NonNull public final ImageView ivbg3;

    @NonNull public final ImageView ivbg4;

    @NonNull public final ImageView ivbg5;

    /**
     * Found by id like the other children; since the lookup searches below the root, it is never
     * the same object as rootLayout.
     */
    @NonNull public final ConstraintLayout mp;

    /**
     * mpName1 to mpName5 are looked up after mp, in numeric order, and each must be a TextView.
     */
    @NonNull public final TextView mpName1;

    @NonNull public final TextView mpName2;

    @NonNull public final TextView mpName3;

    @NonNull public final TextView mpName4;

    @NonNull public final TextView mpName5;

    @NonNull public final RelativeLayout rlPlay;

    /**
     * Binding only stores this reference and starts nothing on it.
     */
    @NonNull public final HomeVideoView roomVideoView;

    @NonNull public final TextView tvEnter;

    @NonNull public final TextView tvName;

    @NonNull public final HFImageView videoBg;

    /**
     * Its lookup is the last one, so its success is the final condition before the constructor
     * runs.
     */
    @NonNull public final CardView videoPlay;

    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent, when given, only supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.header_home, parent, false);
        // With attachToParent true, parent must be non-null. The root is added before bind, so it
        // stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root view stored by the constructor, the one bind received.
        return rootLayout;
    }

    public HeaderHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull HFImageView iv1,
            @NonNull HFImageView iv2, @NonNull HFImageView iv3, @NonNull HFImageView iv4,
            @NonNull HFImageView iv5, @NonNull HFImageView ivMp, @NonNull ImageView ivVoice,
            @NonNull ImageView ivbg1, @NonNull ImageView ivbg2, @NonNull ImageView ivbg3,
            @NonNull ImageView ivbg4, @NonNull ImageView ivbg5, @NonNull ConstraintLayout mp,
            @NonNull TextView mpName1, @NonNull TextView mpName2, @NonNull TextView mpName3,
            @NonNull TextView mpName4, @NonNull TextView mpName5,
            @NonNull RelativeLayout rlPlay, @NonNull HomeVideoView roomVideoView,
            @NonNull TextView tvEnter, @NonNull TextView tvName, @NonNull HFImageView videoBg,
            @NonNull CardView videoPlay) {
        // The constructor checks nothing itself. Going through bind is what makes each argument
        // non-null and found under the root.
        this.rootLayout = rootLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.ivMp = ivMp;
        this.ivVoice = ivVoice;
        this.ivbg1 = ivbg1;
        this.ivbg2 = ivbg2;
        this.ivbg3 = ivbg3;
        this.ivbg4 = ivbg4;
        this.ivbg5 = ivbg5;
        this.mp = mp;
        this.mpName1 = mpName1;
        this.mpName2 = mpName2;
        this.mpName3 = mpName3;
        this.mpName4 = mpName4;
        this.mpName5 = mpName5;
        this.rlPlay = rlPlay;
        this.roomVideoView = roomVideoView;
        this.tvEnter = tvEnter;
        this.tvName = tvName;
        this.videoBg = videoBg;
        this.videoPlay = videoPlay;
    }

    @NonNull
    public static HeaderHomeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.ViewIds.iv1;
            // Each findChildViewById call searches only the views below rootView, so an id placed
            // on the root itself is not matched and yields null.
            HFImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.ViewIds.iv2;
            HFImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.ViewIds.iv3;
            HFImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.ViewIds.iv4;
            HFImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.ViewIds.iv5;
            HFImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.ViewIds.iv_mp;
            HFImageView ivMp = ViewBindings.findChildViewById(rootView, id);
            if (ivMp == null) {
                break missingId;
            }

            id = R.ViewIds.iv_voice;
            ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.ViewIds.ivbg1;
            ImageView ivbg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivbg1 == null) {
                break missingId;
            }

            id = R.ViewIds.ivbg2;
            ImageView ivbg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivbg2 == null) {
                break missingId;
            }

            id = R.ViewIds.ivbg3;
            ImageView ivbg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivbg3 == null) {
                break missingId;
            }

            id = R.ViewIds.ivbg4;
            ImageView ivbg4 = ViewBindings.findChildViewById(rootView, id);
            if (ivbg4 == null) {
                break missingId;
            }

            id = R.ViewIds.ivbg5;
            ImageView ivbg5 = ViewBindings.findChildViewById(rootView, id);
            if (ivbg5 == null) {
                break missingId;
            }

            id = R.ViewIds.mp;
            // The ConstraintLayout type here comes from the variable, so a view with this id of
            // another class throws ClassCastException at this assignment.
            ConstraintLayout mp = ViewBindings.findChildViewById(rootView, id);
            if (mp == null) {
                break missingId;
            }

            id = R.ViewIds.mp_name1;
            TextView mpName1 = ViewBindings.findChildViewById(rootView, id);
            if (mpName1 == null) {
                break missingId;
            }

            id = R.ViewIds.mp_name2;
            TextView mpName2 = ViewBindings.findChildViewById(rootView, id);
            if (mpName2 == null) {
                break missingId;
            }

            id = R.ViewIds.mp_name3;
            TextView mpName3 = ViewBindings.findChildViewById(rootView, id);
            if (mpName3 == null) {
                break missingId;
            }

            id = R.ViewIds.mp_name4;
            TextView mpName4 = ViewBindings.findChildViewById(rootView, id);
            if (mpName4 == null) {
                break missingId;
            }

            id = R.ViewIds.mp_name5;
            TextView mpName5 = ViewBindings.findChildViewById(rootView, id);
            if (mpName5 == null) {
                break missingId;
            }

            id = R.ViewIds.rl_play;
            RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
            if (rlPlay == null) {
                break missingId;
            }

            id = R.ViewIds.roomVideoView;
            HomeVideoView roomVideoView = ViewBindings.findChildViewById(rootView, id);
            if (roomVideoView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_enter;
            TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.video_bg;
            HFImageView videoBg = ViewBindings.findChildViewById(rootView, id);
            if (videoBg == null) {
                break missingId;
            }

            id = R.ViewIds.video_play;
            CardView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            // The root is cast only here, after all 24 lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException only when every child is
            // present.
            return new HeaderHomeBinding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5,
                    ivMp, ivVoice, ivbg1, ivbg2, ivbg3, ivbg4, ivbg5, mp, mpName1, mpName2, mpName3,
                    mpName4, mpName5, rlPlay, roomVideoView, tvEnter, tvName, videoBg, videoPlay);
        }
        // Example: if mp_name3 is absent, mp_name1 and mp_name2 were already found, and id holds
        // R.ViewIds.mp_name3. getResourceName turns it into a package:id/mp_name3 style name, and
        // rl_play and later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller gets a NullPointerException whose message
        // carries the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
