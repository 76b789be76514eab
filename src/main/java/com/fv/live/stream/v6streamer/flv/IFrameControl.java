/*
 * Receives video and audio red5 messages, so sending can be routed through a caller-chosen sink.
 */
package com.fv.live.stream.v6streamer.flv;

import org.red5.server.messaging.IMessage;

public interface IFrameControl {
    void sendVideoMessage(IMessage message);

    void sendAudioMessage(IMessage message);
}
