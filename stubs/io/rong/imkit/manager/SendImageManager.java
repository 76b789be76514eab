// Stand-in for RongCloud IMKit's SendImageManager (io.rong.imkit.manager): the IM service is not reachable here, so no image is sent.
package io.rong.imkit.manager;

import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;

public class SendImageManager {

    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(ConversationIdentifier conversationIdentifier, LocalMedia image, boolean isFull) {
    }
}
