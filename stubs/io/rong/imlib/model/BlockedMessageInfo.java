// Stand-in for RongCloud IMLib's BlockedMessageInfo (io.rong.imlib.model): a message the service refused to deliver.
package io.rong.imlib.model;

public class BlockedMessageInfo {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String blockMsgUId;
    private final String extra;

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId) {
        this(conversationType, targetId, blockMsgUId, null);
    }

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId,
                              String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
        this.extra = extra;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The app's own block details, as the sender's server attached them (JSON). */
    public String getExtra() {
        return extra;
    }
}
