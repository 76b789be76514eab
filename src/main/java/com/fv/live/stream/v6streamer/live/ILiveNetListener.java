/*
 * Receives the outcome of an RTMP connection: success, or a numeric error code from
 * LiveRTMPConstants.
 */
package com.fv.live.stream.v6streamer.live;

public interface ILiveNetListener {

    void onConnectSuccess();

    void netError(int code);
}
