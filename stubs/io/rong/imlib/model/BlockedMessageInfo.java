// Stand-in for RongCloud IMLib's BlockedMessageInfo (io.rong.imlib.model): a message the service refused to deliver.
package io.rong.imlib.model;

public class BlockedMessageInfo {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String blockMsgUId;

    public BlockedMessageInfo(Conversation.ConversationType conversationType, String targetId, String blockMsgUId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.blockMsgUId = blockMsgUId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }
}
