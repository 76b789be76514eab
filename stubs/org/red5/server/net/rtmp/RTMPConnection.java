// Stand-in for Red5's RTMPConnection (0.9-era API).
package org.red5.server.net.rtmp;

public class RTMPConnection {
}
