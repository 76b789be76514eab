// Stand-in for RongCloud IMKit's KitImageEngine (io.rong.imkit): loads portraits and pictures for the IM screens.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import io.rong.imlib.model.Conversation;

public interface KitImageEngine {
    void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation);
}
