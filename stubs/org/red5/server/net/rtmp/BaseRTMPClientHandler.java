// Stand-in for Red5's BaseRTMPClientHandler (0.9-era RTMP client): this stand-in speaks no RTMP, so a connect call is answered as failed.
package org.red5.server.net.rtmp;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.red5.server.event.IEventDispatcher;
import org.red5.server.messaging.IMessage;
import org.red5.server.service.IPendingServiceCall;
import org.red5.server.service.IPendingServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * connect opens the socket through the subclass's {@link #startConnector}; a host that cannot be
 * reached is reported by the subclass's connector. When the socket does open, the RTMP handshake
 * and the connect command would follow; this stand-in has no RTMP protocol, so it answers the
 * pending "connect" call with a failed status instead. createStream is answered without a stream
 * id, and stream data is dropped.
 */
public abstract class BaseRTMPClientHandler {
    private IPendingServiceCallback connectCallback;
    private IEventDispatcher streamEventDispatcher;

    public abstract void startConnector(String server, int port);

    /** No RTMP codec is available in this stand-in. */
    public ProtocolCodecFactory getCodecFactory() {
        return null;
    }

    public Map<String, Object> makeDefaultConnectionParams(String server, int port, String application) {
        Map<String, Object> params = new HashMap<>();
        params.put("app", application);
        return params;
    }

    public void connect(String server, int port, Map<String, Object> connectionParams,
                        IPendingServiceCallback connectCallback, Object[] connectCallArguments) {
        synchronized (this) {
            this.connectCallback = connectCallback;
        }
        startConnector(server, port);
    }

    public void disconnect() {
        synchronized (this) {
            connectCallback = null;
        }
    }

    public void setStreamEventDispatcher(IEventDispatcher dispatcher) {
        this.streamEventDispatcher = dispatcher;
    }

    /** No stream can be created without an RTMP connection: answered with no stream id. */
    public void createStream(IPendingServiceCallback callback) {
        if (callback != null) {
            callback.resultReceived(new ServiceResult("createStream", null));
        }
    }

    public void publish(int streamId, String name, String mode, INetStreamEventHandler handler) {
    }

    public void publishStreamData(int streamId, IMessage message) {
    }

    /**
     * Called by the IO handler when the socket session opens. The answer goes out on its own
     * thread, so the callback may disconnect (and dispose the connector) safely.
     */
    void connectionOpened(IoSession session) {
        final IPendingServiceCallback callback;
        synchronized (this) {
            callback = connectCallback;
            connectCallback = null;
        }
        if (callback == null) {
            return;
        }
        final Map<String, Object> status = new HashMap<>();
        status.put("level", "error");
        status.put("code", "NetConnection.Connect.Failed");
        status.put("description", "RTMP is not available in this build");
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.resultReceived(new ServiceResult("connect", status));
            }
        }, "rtmp-connect-result").start();
    }

    private static final class ServiceResult implements IPendingServiceCall {
        private final String method;
        private final Object result;

        ServiceResult(String method, Object result) {
            this.method = method;
            this.result = result;
        }

        @Override
        public String getServiceMethodName() {
            return method;
        }

        @Override
        public Object[] getArguments() {
            return new Object[0];
        }

        @Override
        public Object getResult() {
            return result;
        }
    }
}
