/*
 * Events a streaming session reports to its owner: disconnects, errors and their states, a switch
 * to AVC, video start failures, connect success with its live parameters, upload IP changes and
 * published server addresses.
 */
package com.fv.live.stream.v6streamer.live;

import com.fv.live.stream.listener.BaseV6CoreListener;
import com.v6.core.sdk.bean.V6LiveParam;

public interface StreamCallback extends BaseV6CoreListener {


    void performDisconnect();

    void onErrorCallback(int state);

    void onChangeToAVC();

    void onStartVideoError(int index);

    void performConnectSuccess(V6LiveParam liveParam);

    void changeUploadip(String ip);

    void onStreamPublishedCallback(String serverIp, String serverPort);
}
