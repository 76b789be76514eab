// Stand-in for Flutter's BinaryMessenger: the byte-level channel between host and Dart.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Receives the encoded reply; null when nothing handled the message. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /** Handles an encoded message sent to a channel. */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
