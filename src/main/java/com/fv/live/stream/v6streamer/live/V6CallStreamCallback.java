/*
 * Reports IP changes and error states raised during a call.
 */
package com.fv.live.stream.v6streamer.live;

public interface V6CallStreamCallback {

    void onCallChangeIp(String s, String ip);

    void onCallError(int state);

}
