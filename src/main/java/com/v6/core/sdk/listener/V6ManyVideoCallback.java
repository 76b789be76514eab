/*
 * Callbacks of the multi-user video session covering login, stream changes, publish, play and mix
 * results, the first remote video and log lines.
 */
package com.v6.core.sdk.listener;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Events of the multi-user video (connect seat) RTC session.
 */
public interface V6ManyVideoCallback {

    void onLoginComplete(String channel, ZegoStreamInfo[] streamInfos);

    /**
     * state is the raw int the session reports; streamInfos lists the affected streams.
     */
    void onStreamChange(String channel, int state, ZegoStreamInfo[] streamInfos);

    void onStreamPublished(int result);

    void onStreamPlayed(String targetUid, int result);

    void onRecvFirstVideo(String targetUid);

    void onStreamMixed(int result);

    void onDisplayLog(String tag, String msg);
}
