/*
 * Binds the item_shudong_post layout by resolving seventeen child views under a ConstraintLayout
 * root and holding them in final fields: audio row, content text, cover scroller and pages, date,
 * expand control, hug action, meta block, reactions, replies and visibility. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up every ID in turn and
 * hands the results to the constructor. Binding succeeds only when every ID is present with the
 * expected widget type; otherwise it throws before any binding object exists.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;

/**
 * 书洞 item_shudong_post.xml 的 ViewBinding：用于提供强类型视图引用。
 */
public final class ItemShudongPostBinding implements ViewBinding {
    /**
     * The layout root exactly as passed to bind. card and meta are also ConstraintLayouts but are
     * separate views, because bind looks them up among the root's descendants and never matches
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout audio;
    @NonNull
    public final TextView audioDuration;
    @NonNull
    public final ImageView audioIcon;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout coverPages;
    @NonNull
    public final HorizontalScrollView coverScroller;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearLayout expandControl;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final LinearLayout hugAction;
    @NonNull
    public final ImageView hugIcon;
    @NonNull
    public final ConstraintLayout meta;
    @NonNull
    public final TextView reactions;
    @NonNull
    public final TextView replies;
    @NonNull
    public final TextView visibility;

    /**
     * Stores the given references with no lookup or type check. Calling bind guarantees every
     * argument came from the same inflated tree and matched its ID.
     */
    public ItemShudongPostBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout audio,
                                  @NonNull TextView audioDuration,
                                  @NonNull ImageView audioIcon,
                                  @NonNull ConstraintLayout card,
                                  @NonNull TextView content,
                                  @NonNull LinearLayout coverPages,
                                  @NonNull HorizontalScrollView coverScroller,
                                  @NonNull TextView date,
                                  @NonNull LinearLayout expandControl,
                                  @NonNull ImageView expandIcon,
                                  @NonNull TextView expandText,
                                  @NonNull LinearLayout hugAction,
                                  @NonNull ImageView hugIcon,
                                  @NonNull ConstraintLayout meta,
                                  @NonNull TextView reactions,
                                  @NonNull TextView replies,
                                  @NonNull TextView visibility) {
        this.rootView = rootView;
        this.audio = audio;
        this.audioDuration = audioDuration;
        this.audioIcon = audioIcon;
        this.card = card;
        this.content = content;
        this.coverPages = coverPages;
        this.coverScroller = coverScroller;
        this.date = date;
        this.expandControl = expandControl;
        this.expandIcon = expandIcon;
        this.expandText = expandText;
        this.hugAction = hugAction;
        this.hugIcon = hugIcon;
        this.meta = meta;
        this.reactions = reactions;
        this.replies = replies;
        this.visibility = visibility;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongPostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container. A caller that attaches
        // it later must supply params or accept the container's defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongPostBinding inflate(@NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attach is passed as false so the inflater returns the item root instead of parent.
        // parent is still used to build layout params that suit it.
        View root = inflater.inflate(R.layout.item_shudong_post, parent, false);
        // parent must be non-null here; it is dereferenced only on this branch. Adding the view by
        // hand keeps root as the value passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongPostBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so at each throw it holds the ID of the view
        // just searched for. That gives the error message the right resource name.
        int id;
        id = com.fv.live.shudong.R.ViewIds.audio;
        LinearLayout audio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // A missing view fails fast with a NullPointerException whose message carries the full
        // resource name from getResources, not the bare integer. Later IDs are not checked once
        // one fails.
        if (audio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.audioDuration;
        TextView audioDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (audioDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.audioIcon;
        ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (audioIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.card;
        // card is looked up like any other child. If the layout gives this ID to a view of another
        // type, the cast throws ClassCastException, not the NullPointerException used for absent
        // views.
        ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.content;
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.coverPages;
        LinearLayout coverPages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (coverPages == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.coverScroller;
        // This cast needs the view with ID coverScroller to be a HorizontalScrollView or a
        // subclass. coverPages is resolved separately, so nothing here checks how the two are
        // nested.
        HorizontalScrollView coverScroller = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
        if (coverScroller == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.date;
        TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.expandControl;
        LinearLayout expandControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (expandControl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.expandIcon;
        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.expandText;
        TextView expandText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (expandText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.hugAction;
        LinearLayout hugAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (hugAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.hugIcon;
        ImageView hugIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (hugIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // meta is a ConstraintLayout distinct from the root for the same reason as card: the
        // search covers only descendants of rootView.
        id = com.fv.live.shudong.R.ViewIds.meta;
        ConstraintLayout meta = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (meta == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.reactions;
        TextView reactions = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (reactions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.replies;
        TextView replies = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (replies == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // visibility is the last lookup. Reaching the constructor below means all seventeen
        // children were found and cast.
        id = com.fv.live.shudong.R.ViewIds.visibility;
        TextView visibility = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (visibility == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Arguments must follow the constructor's parameter order. Several are the same type, such
        // as content, date, reactions, replies and visibility all being TextView, so swapping two
        // would still compile but point fields at the wrong views. The root cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemShudongPostBinding((ConstraintLayout) rootView,
                audio, audioDuration, audioIcon,
                card, content,
                coverPages, coverScroller, date,
                expandControl, expandIcon, expandText,
                hugAction, hugIcon, meta,
                reactions, replies, visibility);
    }
}
