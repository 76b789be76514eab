// Stand-in for RongCloud IMLib's Message (io.rong.imlib.model): a message with its conversation, direction and status.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

public class Message implements Parcelable {

    /**
     * This stub keeps and parcels only these nine fields, while the SDK's Message also has others,
     * such as its uid, extra and received status.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private SentStatus sentStatus;
    private long sentTime;
    private String objectName;
    private MessageContent content;

    public Message() {
    }

    protected Message(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
        targetId = in.readString();
        messageId = in.readInt();
        String direction = in.readString();
        messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
        senderUserId = in.readString();
        String status = in.readString();
        sentStatus = status == null ? null : SentStatus.valueOf(status);
        sentTime = in.readLong();
        objectName = in.readString();
        content = in.readParcelable(Message.class.getClassLoader());
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.messageDirection = MessageDirection.SEND;
        message.sentStatus = SentStatus.SENDING;
        if (content != null) {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            if (tag != null) {
                message.objectName = tag.value();
            }
        }
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeString(messageDirection == null ? null : messageDirection.name());
        dest.writeString(senderUserId);
        dest.writeString(sentStatus == null ? null : sentStatus.name());
        dest.writeLong(sentTime);
        dest.writeString(objectName);
        dest.writeParcelable(content, flags);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public String toString() {
        return "Message{conversationType=" + conversationType + ", targetId='" + targetId + "', messageId=" + messageId
                + ", direction=" + messageDirection + ", senderUserId='" + senderUserId + "', sentStatus=" + sentStatus
                + ", sentTime=" + sentTime + ", objectName='" + objectName + "'}";
    }

    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SentStatus {
        SENDING(10),
        FAILED(20),
        SENT(30),
        RECEIVED(40),
        READ(50),
        DESTROYED(60),
        CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only the read bit is exposed here, while the SDK's ReceivedStatus also reads other bits of
     * the flag, such as listened and downloaded.
     */
    public static class ReceivedStatus {
        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }
    }
}
