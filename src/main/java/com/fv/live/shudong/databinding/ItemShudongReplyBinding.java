/*
 * Binds the item_shudong_reply layout, which has ten child views under a ConstraintLayout root: an
 * AI tag, HFImageView avatar, child container, content, expand control with icon and text,
 * generating hint, name and time. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves every child by ID before calling the constructor, so a returned binding has
 * every field filled with the declared type.
 */
package com.fv.live.shudong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.shudong.R;
import com.hf.imageload.HFImageView;

/**
 * 书洞评论项 item_shudong_reply.xml 的 ViewBinding。
 */
public final class ItemShudongReplyBinding implements ViewBinding {
    /**
     * The layout root exactly as passed to bind; it is never one of the looked-up children, since
     * those come only from its descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView aiTag;
    @NonNull
    public final HFImageView avatar;
    @NonNull
    public final LinearLayout childContainer;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout expandControl;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final TextView generatingHint;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    /**
     * Stores the given references without any lookup or check. Only bind ties them to a real
     * inflated reply item.
     */
    public ItemShudongReplyBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView aiTag,
                                   @NonNull HFImageView avatar,
                                   @NonNull LinearLayout childContainer,
                                   @NonNull TextView content,
                                   @NonNull LinearLayout expandControl,
                                   @NonNull ImageView expandIcon,
                                   @NonNull TextView expandText,
                                   @NonNull TextView generatingHint,
                                   @NonNull TextView name,
                                   @NonNull TextView time) {
        this.rootView = rootView;
        this.aiTag = aiTag;
        this.avatar = avatar;
        this.childContainer = childContainer;
        this.content = content;
        this.expandControl = expandControl;
        this.expandIcon = expandIcon;
        this.expandText = expandText;
        this.generatingHint = generatingHint;
        this.name = name;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShudongReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShudongReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attach is false so that bind receives the reply root rather than parent. A non-null
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_shudong_reply, parent, false);
        // parent must be non-null on this branch, since it is dereferenced only when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShudongReplyBinding bind(@NonNull View rootView) {
        // Lookups follow field order from aiTag to time. The id variable always holds the ID being
        // checked, so the exception names the view that was missing.
        int id;
        id = com.fv.live.shudong.R.ViewIds.aiTag;
        TextView aiTag = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (aiTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.avatar;
        // avatar must be an HFImageView; a plain ImageView at this ID throws ClassCastException
        // instead of the missing-view error.
        HFImageView avatar = (HFImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.childContainer;
        // childContainer must be a LinearLayout. Only its presence and type are checked, not its
        // contents.
        LinearLayout childContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (childContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.content;
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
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
        id = com.fv.live.shudong.R.ViewIds.generatingHint;
        // generatingHint is required like every other child, so a layout that leaves it out cannot
        // be bound at all, even where the hint would not be shown.
        TextView generatingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (generatingHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = com.fv.live.shudong.R.ViewIds.time;
        TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Six of the arguments are TextView: aiTag, content, expandText, generatingHint, name and
        // time. Their order must match the constructor's parameter order exactly, because a swap
        // compiles and silently binds the wrong views. The root cast throws ClassCastException if
        // the layout root is not a ConstraintLayout.
        return new ItemShudongReplyBinding((ConstraintLayout) rootView,
                aiTag, avatar,
                childContainer, content,
                expandControl, expandIcon, expandText,
                generatingHint,
                name, time);
    }
}
