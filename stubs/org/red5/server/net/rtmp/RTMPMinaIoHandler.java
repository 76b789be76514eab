// Stand-in for Red5's RTMPMinaIoHandler (0.9-era API): the MINA handler of an RTMP client; this stand-in speaks no RTMP.
package org.red5.server.net.rtmp;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;

/**
 * Passes the opening of the socket session on to the client handler, which then answers its
 * pending connect call (see {@link BaseRTMPClientHandler}).
 */
public class RTMPMinaIoHandler extends IoHandlerAdapter {
    private ProtocolCodecFactory codecFactory;
    private boolean clientMode;
    private BaseRTMPClientHandler handler;
    private RTMPClientConnManager rtmpConnManager;

    public void setCodecFactory(ProtocolCodecFactory codecFactory) {
        this.codecFactory = codecFactory;
    }

    public void setMode(boolean clientMode) {
        this.clientMode = clientMode;
    }

    public void setHandler(BaseRTMPClientHandler handler) {
        this.handler = handler;
    }

    public void setRtmpConnManager(RTMPClientConnManager rtmpConnManager) {
        this.rtmpConnManager = rtmpConnManager;
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        if (handler != null) {
            handler.connectionOpened(session);
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        session.closeNow();
    }
}
