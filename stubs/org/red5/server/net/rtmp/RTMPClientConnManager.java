// Stand-in for Red5's RTMPClientConnManager (0.9-era API): the registry of client connections.
package org.red5.server.net.rtmp;

public class RTMPClientConnManager {
    private static final RTMPClientConnManager INSTANCE = new RTMPClientConnManager();

    public static RTMPClientConnManager getInstance() {
        return INSTANCE;
    }
}
