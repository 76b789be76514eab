// Stand-in for Red5's RTMPMessage (0.9-era API): a message bound for an RTMP stream.
package org.red5.server.stream.message;

import org.red5.server.messaging.IMessage;

public class RTMPMessage implements IMessage {
}
