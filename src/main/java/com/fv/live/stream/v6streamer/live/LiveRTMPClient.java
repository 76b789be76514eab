/*
 * RTMP client handler that opens its socket with an NIO connector. The connector drives a
 * LiveRTMPMinaIoHandler wired back to this client, and both report failures to the same
 * ILiveNetListener. startConnector must run before disconnect, because disconnect uses the
 * connector and the connect future it creates.
 */
package com.fv.live.stream.v6streamer.live;

import java.net.InetSocketAddress;
import java.util.Map;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.red5.server.net.rtmp.BaseRTMPClientHandler;
import org.red5.server.net.rtmp.RTMPClientConnManager;
import org.red5.server.net.rtmp.RTMPConnection;

public class LiveRTMPClient extends BaseRTMPClientHandler {

    /**
     * Connector wait timeout
     */
    protected static final int CONNECTOR_WORKER_TIMEOUT = 5000;


    protected SocketConnector socketConnector;

    /**
     * Connect future from the latest startConnector call; disconnect reads it to close the
     * session.
     */
    protected ConnectFuture future;

    private LiveRTMPMinaIoHandler mIoHandler;

    private RTMPConnection conn;


    private ILiveNetListener mLiveNetListener;

    /**
     * Wires the IO handler to this client, its codec factory and the shared client connection
     * manager. setMode(true) sets client mode, so the handler acts as a client, not a server.
     */
    public LiveRTMPClient(ILiveNetListener liveNetListener) {
        this.mLiveNetListener = liveNetListener;
        mIoHandler = new LiveRTMPMinaIoHandler(liveNetListener);
        mIoHandler.setCodecFactory(getCodecFactory());
        mIoHandler.setMode(true);
        mIoHandler.setHandler(this);
        mIoHandler.setRtmpConnManager(RTMPClientConnManager.getInstance());
    }

    @Override
    public void disconnect() {
        // Close the session first, then wait up to 5 s for the future, and only then dispose the
        // connector and run the base disconnect.
        if (future.isConnected()) {
            future.getSession().close(false);
        }
        future.awaitUninterruptibly(CONNECTOR_WORKER_TIMEOUT);
        socketConnector.dispose();
        super.disconnect();
    }

    @Override
    public Map<String, Object> makeDefaultConnectionParams(String server, int port, String application) {
        Map<String, Object> params = super.makeDefaultConnectionParams(server, port, application);
        if (!params.containsKey("tcUrl")) {
            params.put("tcUrl", String.format("rtmp://%s:%s/%s", server, port, application));
        }
        return params;
    }

    @Override
    public void startConnector(String server, int port) {
        // Creates a fresh connector on each call, with a 5 s connect timeout.
        socketConnector = new NioSocketConnector();
        socketConnector.setHandler(mIoHandler);
        socketConnector.setConnectTimeoutMillis(CONNECTOR_WORKER_TIMEOUT);

        future = socketConnector.connect(new InetSocketAddress(server, port));
        future.addListener(new IoFutureListener() {
            @Override
            public void operationComplete(IoFuture future) {
                try {
                    // getSession throws when the connect attempt failed, and that is turned into
                    // START_CONNECTOR_ERROR_CODE for the listener.
                    future.getSession();
                } catch (Throwable t) {
                    if (mLiveNetListener != null) {
                        mLiveNetListener.netError(LiveRTMPConstants.START_CONNECTOR_ERROR_CODE);
                    }
                }

            }
        });
        // Blocks the calling thread for up to 5 s until the connect attempt finishes.
        future.awaitUninterruptibly(CONNECTOR_WORKER_TIMEOUT);
    }
}
