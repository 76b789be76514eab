package com.v6.core.sdk.bean;

/**
 * Connection state of the publishing stream.
 */
public enum V6ConnectState {
    CONNECT_STATE_DEFAULT,
    CONNECT_STATE_INIT,
    CONNECT_STATE_CONNECTING,
    CONNECT_STATE_CONNECTED,
    CONNECT_STATE_DISCONNECTING,
    CONNECT_STATE_DISCONNECTED
}
