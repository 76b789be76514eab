// Stand-in for Red5's IMessage (0.9-era API).
package org.red5.server.messaging;

public interface IMessage {
}
