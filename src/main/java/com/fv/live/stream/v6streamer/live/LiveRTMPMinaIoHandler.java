/*
 * MINA IO handler for the RTMP client. It reports socket exceptions to the listener after the base
 * handling runs, and sets a write timeout on each newly opened session.
 */
package com.fv.live.stream.v6streamer.live;

import org.apache.mina.core.session.IoSession;
import org.red5.server.net.rtmp.RTMPMinaIoHandler;

public class LiveRTMPMinaIoHandler extends RTMPMinaIoHandler {

    private ILiveNetListener mLiveNetListener;

    public LiveRTMPMinaIoHandler(ILiveNetListener liveNetListener) {
        this.mLiveNetListener = liveNetListener;
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        // Every exception reaching the handler is reported as CONNECT_EXCEPTION_CODE, after the
        // base class has handled it.
        if (mLiveNetListener != null)
            mLiveNetListener.netError(LiveRTMPConstants.CONNECT_EXCEPTION_CODE);

    }

    @Override
    public void sessionClosed(IoSession is) throws Exception {
        super.sessionClosed(is);
    }

    @Override
    public void sessionOpened(IoSession is) throws Exception {
        if (is != null) {
            // The write timeout is set before the base sessionOpened runs, so it is already in
            // force for the first writes.
            is.getConfig().setWriteTimeout(2);
        }
        super.sessionOpened(is);
    }
}
