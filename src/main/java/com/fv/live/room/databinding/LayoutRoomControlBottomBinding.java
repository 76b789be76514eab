/*
 * Binds a room's bottom control bar. It has five frame containers, six icon images, a quick send
 * gift view and a menu container. It also has chat, unread private message count and voice call
 * state texts, and a voice call dot. inflate builds the layout and hands its root to bind, which
 * finds all seventeen children by ID before building the holder. A returned binding therefore has
 * no missing child, and its final fields keep pointing at the same views for its whole life.
 */
package com.fv.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fv.live.room.R;
import com.fv.live.room.widget.QuickSendGiftView;

public final class LayoutRoomControlBottomBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. getRoot returns it.
     */
    public final RelativeLayout room_control_bottom_root;

    /**
     * The five FrameLayouts are looked up first, in the order gift, mic, more, msg, voice call. A
     * layout that declares another class at one of these IDs fails the cast.
     */
    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final FrameLayout flMic;

    @NonNull
    public final FrameLayout flMore;

    @NonNull
    public final FrameLayout flMsg;

    @NonNull
    public final FrameLayout flVoiceCall;

    /**
     * ivEmotion is the only one of the six ImageViews without a matching frame field. The images
     * are searched in field order, after all five frames.
     */
    @NonNull
    public final ImageView ivEmotion;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivVoiceCall;

    /**
     * Cast to QuickSendGiftView in bind. A layout that puts a plain View or any other class at
     * quick_send_gift throws ClassCastException.
     */
    @NonNull
    public final QuickSendGiftView quickSendGift;

    /**
     * Typed and cast as ConstraintLayout, so the layout must declare that class at rl_menu_down.
     */
    @NonNull
    public final ConstraintLayout rlMenuDown;

    @NonNull
    public final TextView tvChat;

    /**
     * A TextView like tvChat and tvVoiceCallState. The three texts are looked up in the order
     * chat, unread count, call state.
     */
    @NonNull
    public final TextView tvPrivateMsgUnreadCount;

    @NonNull
    public final TextView tvVoiceCallState;

    /**
     * A plain View with no cast, and the last ID bind checks. It is searched only after all
     * sixteen other children are found.
     */
    @NonNull
    public final View viewVoiceCallDot;

    /**
     * Passes no parent, so the root gets no parent-specific layout params and is not attached.
     */
    @NonNull
    public static LayoutRoomControlBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation. addView attaches the root
     * when attachToParent is true, which then needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutRoomControlBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_room_control_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Uses the same checks as a direct bind call, so dropping any of the seventeen IDs from
        // the layout makes inflate throw too.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.room_control_bottom_root;
    }

    /**
     * Stores references with no null checks; only bind ensures they exist. Five FrameLayout and
     * six ImageView parameters sit side by side, so swapping two of the same type compiles but
     * wires, for example, the mic frame into flGift.
     */
    public LayoutRoomControlBottomBinding(RelativeLayout rootView, FrameLayout flGift, FrameLayout flMic, FrameLayout flMore, FrameLayout flMsg, FrameLayout flVoiceCall, ImageView ivEmotion, ImageView ivGift, ImageView ivMic, ImageView ivMore, ImageView ivMsg, ImageView ivVoiceCall, QuickSendGiftView quickSendGift, ConstraintLayout rlMenuDown, TextView tvChat, TextView tvPrivateMsgUnreadCount, TextView tvVoiceCallState, View viewVoiceCallDot) {
        this.room_control_bottom_root = rootView;
        this.flGift = flGift;
        this.flMic = flMic;
        this.flMore = flMore;
        this.flMsg = flMsg;
        this.flVoiceCall = flVoiceCall;
        this.ivEmotion = ivEmotion;
        this.ivGift = ivGift;
        this.ivMic = ivMic;
        this.ivMore = ivMore;
        this.ivMsg = ivMsg;
        this.ivVoiceCall = ivVoiceCall;
        this.quickSendGift = quickSendGift;
        this.rlMenuDown = rlMenuDown;
        this.tvChat = tvChat;
        this.tvPrivateMsgUnreadCount = tvPrivateMsgUnreadCount;
        this.tvVoiceCallState = tvVoiceCallState;
        this.viewVoiceCallDot = viewVoiceCallDot;
    }

    /**
     * id is set before each lookup, so the exception names the first missing ID. For example, if
     * every child up to rl_menu_down is found but tv_chat is missing, id holds R.id.tv_chat. The
     * three later IDs are never searched, and the message ends with a name of the form
     * package:id/tv_chat.
     */
    @NonNull
    public static LayoutRoomControlBottomBinding bind(@NonNull View view) {
        // holds the ID being looked up, reported if that view is missing
        int id = R.id.fl_gift;
        FrameLayout flGift = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flGift != null) {
            id = R.id.fl_mic;
            FrameLayout flMic = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flMic != null) {
                id = R.id.fl_more;
                FrameLayout flMore = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (flMore != null) {
                    id = R.id.fl_msg;
                    FrameLayout flMsg = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (flMsg != null) {
                        id = R.id.fl_voice_call;
                        FrameLayout flVoiceCall = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (flVoiceCall != null) {
                            id = R.id.iv_emotion;
                            ImageView ivEmotion = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivEmotion != null) {
                                id = R.id.iv_gift;
                                ImageView ivGift = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivGift != null) {
                                    id = R.id.iv_mic;
                                    ImageView ivMic = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivMic != null) {
                                        id = R.id.iv_more;
                                        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivMore != null) {
                                            id = R.id.iv_msg;
                                            ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivMsg != null) {
                                                id = R.id.iv_voice_call;
                                                ImageView ivVoiceCall = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivVoiceCall != null) {
                                                    id = R.id.quick_send_gift;
                                                    QuickSendGiftView quickSendGift = (QuickSendGiftView) ViewBindings.findChildViewById(view, id);
                                                    if (quickSendGift != null) {
                                                        id = R.id.rl_menu_down;
                                                        ConstraintLayout rlMenuDown = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rlMenuDown != null) {
                                                            id = R.id.tv_chat;
                                                            TextView tvChat = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvChat != null) {
                                                                id = R.id.tv_private_msg_unread_count;
                                                                TextView tvPrivateMsgUnreadCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvPrivateMsgUnreadCount != null) {
                                                                    id = R.id.tv_voice_call_state;
                                                                    TextView tvVoiceCallState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvVoiceCallState != null) {
                                                                        id = R.id.view_voice_call_dot;
                                                                        View viewVoiceCallDot = ViewBindings.findChildViewById(view, id);
                                                                        if (viewVoiceCallDot != null) {
                                                                            // The root is cast to RelativeLayout only here. A
                                                                            // root of another class fails with
                                                                            // ClassCastException after all children were found.
                                                                            return new LayoutRoomControlBottomBinding((RelativeLayout) view, flGift, flMic, flMore, flMsg, flVoiceCall, ivEmotion, ivGift, ivMic, ivMore, ivMsg, ivVoiceCall, quickSendGift, rlMenuDown, tvChat, tvPrivateMsgUnreadCount, tvVoiceCallState, viewVoiceCallDot);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The full resource name of id is appended to
        // the fixed prefix of a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
