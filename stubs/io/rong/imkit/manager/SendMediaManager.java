// Stand-in for RongCloud IMKit's SendMediaManager (io.rong.imkit.manager): the IM service is not reachable here, so no video is sent.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.ConversationIdentifier;

public class SendMediaManager {

    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    public void sendMedia(Context context, ConversationIdentifier conversationIdentifier, Uri mediaUri, long duration) {
    }
}
