package com.fv.live.pk.constants

/**
 * PK场景下的状态
 */
object PKConnectStatus {
    /**
     * 连接中
     */
    const val PK_SHOW_CONNECTING = 0

    /**
     * 已连接
     */
    const val PK_SHOW_CONNECTED = 1
}
