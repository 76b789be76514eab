/*
 * Error codes passed to ILiveNetListener.netError, one for each failing connection stage.
 */
package com.fv.live.stream.v6streamer.live;

public class LiveRTMPConstants {
    public static final int START_CONNECTOR_ERROR_CODE = 1;

    public static final int CONNECT_ERROR_CODE = 2;

    public static final int CREATE_ERROR_CODE = 3;

    public static final int CONNECT_EXCEPTION_CODE = 4;
}
