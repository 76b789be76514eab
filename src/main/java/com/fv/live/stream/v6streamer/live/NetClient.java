/*
 * Publishes one live stream over RTMP and tracks its progress in a single state field. play starts
 * the connect on a background thread. resultReceived then moves the connection from connect to
 * createStream to publish, and onStreamEvent marks the stream published when the server confirms.
 * Until that point pushMessage stores messages in frameBuffer, and the buffer is flushed in order
 * once publishing starts. Methods that touch state and the buffer synchronize on this instance.
 */
package com.fv.live.stream.v6streamer.live;

import com.hf.baselibcore.hflog.HFLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.red5.io.utils.ObjectMap;
import org.red5.server.event.IEvent;
import org.red5.server.event.IEventDispatcher;
import org.red5.server.messaging.IMessage;
import org.red5.server.net.rtmp.INetStreamEventHandler;
import org.red5.server.net.rtmp.event.Notify;
import org.red5.server.service.IPendingServiceCall;
import org.red5.server.service.IPendingServiceCallback;
import org.red5.server.stream.message.RTMPMessage;

public class NetClient implements IEventDispatcher, IPendingServiceCallback, INetStreamEventHandler {
    private static final String TAG = "NetClient";

    private static final String MODE = "liverecord";

    /**
     * The state checks below rely on STOPPED(0) < CONNECTING(1) < STREAM_CREATING(2) <
     * PUBLISHING(3) < PUBLISHED(4). PLAY, PUBLISH and PLAYING reuse the same numbers.
     */
    private static final int PLAYING = 3;

    public static final int STOPPED = 0;

    public static final int CONNECTING = 1;

    public static final int STREAM_CREATING = 2;

    public static final int PLAY = 2;

    public static final int PUBLISH = 1;

    public static final int PUBLISHING = 3;

    public static final int PUBLISHED = 4;

    private ILiveNetListener mLiveNetListener;

    private String ip;

    private int port;

    private String streamName;

    private LiveRTMPClient rtmpClient;

    private int streamId;

    private int state;

    private int mode;

    public NetClient(ILiveNetListener liveNetListener) {
        this.mLiveNetListener = liveNetListener;
    }

    @Override
    public void dispatchEvent(IEvent event) {

    }

    public int getState() {
        return state;
    }


    @Override
    public void onStreamEvent(Notify notify) {
        // Assumes the first call argument is an ObjectMap that carries a "code" entry.
        ObjectMap<?, ?> map = (ObjectMap<?, ?>) notify.getCall().getArguments()[0];
        final String code = (String) map.get("code");
        if ("NetStream.Publish.Start".equals(code)) {
            synchronized (this) {
                state = PUBLISHED;
                // Sends buffered messages oldest first while holding the lock, so pushMessage
                // cannot interleave new frames ahead of them.
                while (frameBuffer.size() > 0) {
                    rtmpClient.publishStreamData(streamId, frameBuffer.remove(0));
                }
            }
        }
    }

    /**
     * Resets the state to CONNECTING and creates a new client on each call. This instance becomes
     * both the stream event dispatcher and the connect callback.
     */
    public synchronized void play(final String ip, final int port,
                                  String streamName, final String uid, final String expass) {
        state = CONNECTING;
        this.ip = ip;    //url
        this.port = port;
        this.streamName = streamName;
        rtmpClient = new LiveRTMPClient(mLiveNetListener);
        rtmpClient.setStreamEventDispatcher(this);
        // The application path carries the credentials as a query; for example, uid "42" and
        // expass "k" give "liverecord/?uid=42&expass=k".
        String appName = MODE + "/?uid=" + uid + "&expass=" + expass;
        final Map<String, Object> defParams = rtmpClient.makeDefaultConnectionParams(ip, port, appName);
        HFLog.d(TAG, "NetClient----app----" + appName);
        // Connects off the caller's thread, because startConnector blocks for up to 5 s.
        new Thread(new Runnable() {
            public void run() {
                //这里每次都创建一个rtmp连接
                rtmpClient.connect(ip, port, defParams, NetClient.this, null);
            }
        }).start();
    }


    /**
     * Holds messages pushed before publishing starts; it is guarded by this and emptied by
     * onStreamEvent and stop.
     */
    private List<IMessage> frameBuffer = new ArrayList<IMessage>();

    public synchronized void pushMessage(IMessage message) throws IOException {
        // Sends at once only when the stream is published and the message is an RTMPMessage.
        if (state >= PUBLISHED && message instanceof RTMPMessage) {
            RTMPMessage rtmpMsg = (RTMPMessage) message;
            rtmpClient.publishStreamData(streamId, rtmpMsg);
        } else if (state != STOPPED) {
            frameBuffer.add(message);
        }
    }

    public void resultReceived(IPendingServiceCall call) {

        HFLog.d(TAG, "LiveRTMPMinaIoHandler---resultReceived----" + call.getServiceMethodName());
        // On "connect": a Success code leads to createStream. Any other code, or a map without a
        // code, disconnects and reports CONNECT_ERROR_CODE. A null result is ignored.
        if ("connect".equals(call.getServiceMethodName())) {
            final Map<?, ?> res = (Map<?, ?>) call.getResult();
            if (res != null) {
                if (res.containsKey("code")) {
                    final Object code = res.get("code");
                    if ("NetConnection.Connect.Success".equals(code)) {
                        synchronized (this) {
                            // If stop ran while the connect was in flight, the new connection is
                            // closed instead of used.
                            if (state == STOPPED) {
                                rtmpClient.disconnect();
                            } else {
                                rtmpClient.createStream(this);
                                state = STREAM_CREATING;
                            }
                        }
                    } else {
                        state = STOPPED;
                        rtmpClient.disconnect();
                        if (mLiveNetListener != null) {
                            mLiveNetListener.netError(LiveRTMPConstants.CONNECT_ERROR_CODE);
                        }
                    }
                } else {
                    state = STOPPED;
                    rtmpClient.disconnect();
                    if (mLiveNetListener != null) {
                        mLiveNetListener.netError(LiveRTMPConstants.CONNECT_ERROR_CODE);
                    }
                }

            }
        } else if ("createStream".equals(call.getServiceMethodName())) {
            final Object result = call.getResult();
            // createStream answers with the integer stream id. Publishing starts under that id,
            // and onConnectSuccess fires before the server confirms with NetStream.Publish.Start.
            if (result instanceof Integer) {
                streamId = (Integer) result;
                rtmpClient.publish(streamId, streamName, MODE, this);
                state = PUBLISHING;
                if (mLiveNetListener != null) {
                    mLiveNetListener.onConnectSuccess();
                }
            } else {
                rtmpClient.disconnect();
                state = STOPPED;
                if (mLiveNetListener != null) {
                    mLiveNetListener.netError(LiveRTMPConstants.CREATE_ERROR_CODE);
                }
            }
        }

    }

    /**
     * 告诉服务器断开连接
     */
    public synchronized void stop() {

        // Only connections that reached STREAM_CREATING are disconnected; the buffer is always
        // cleared.
        if (state >= STREAM_CREATING && rtmpClient != null)
            rtmpClient.disconnect();
        state = STOPPED;
        frameBuffer.clear();
    }

}
