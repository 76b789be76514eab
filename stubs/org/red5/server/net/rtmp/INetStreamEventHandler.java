// Stand-in for Red5's INetStreamEventHandler (0.9-era API).
package org.red5.server.net.rtmp;

import org.red5.server.net.rtmp.event.Notify;

public interface INetStreamEventHandler {
    void onStreamEvent(Notify notify);
}
