/*
 * Holds the views of the dialog_room_mute_setting layout: an ImageView and two TextView children
 * under a LinearLayout root. Both inflate overloads end in bind. bind returns a filled holder only
 * when all three children are present and otherwise throws with the absent child's resource name.
 */
package com.fv.live.room.databinding;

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

import com.fv.live.room.R;

public final class DialogRoomMuteSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMuteSwitch;

    @NonNull
    public final TextView tvRoomMute;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views directly; bind is the only path that verifies them.
     */
    public DialogRoomMuteSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMuteSwitch, @NonNull TextView tvRoomMute,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivMuteSwitch = ivMuteSwitch;
        this.tvRoomMute = tvRoomMute;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMuteSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not applied when
        // inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMuteSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so when attachToParent is true the root is added once by
        // addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.dialog_room_mute_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMuteSettingBinding bind(@NonNull View rootView) {
        // On a missing child view, id keeps its ID for the error message below.
        int id;
        // The order is switch, room mute, title, and the first failure wins. If tv_room_mute and
        // tv_title are both absent, only tv_room_mute is named in the message.
        missingId: {
            id = R.id.iv_mute_switch;
            ImageView ivMuteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivMuteSwitch == null) {
                break missingId;
            }

            id = R.id.tv_room_mute;
            TextView tvRoomMute = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomMute == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogRoomMuteSettingBinding((LinearLayout) rootView, ivMuteSwitch,
                    tvRoomMute, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
