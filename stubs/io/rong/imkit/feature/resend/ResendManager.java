// Stand-in for RongCloud IMKit's ResendManager (io.rong.imkit.feature.resend): the queue of failed messages to resend.
package io.rong.imkit.feature.resend;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResendManager {

    private static final ResendManager INSTANCE = new ResendManager();
    private final Set<Integer> pending = ConcurrentHashMap.newKeySet();

    public static ResendManager getInstance() {
        return INSTANCE;
    }

    public void removeResendMessage(int messageId) {
        pending.remove(messageId);
    }
}
