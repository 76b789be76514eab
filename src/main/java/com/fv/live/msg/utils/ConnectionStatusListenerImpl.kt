package com.fv.live.msg.utils

import io.rong.imlib.RongIMClient

/**
 * Hands every connection status change to RongYunManager, which logs it and acts on it.
 */
class ConnectionStatusListenerImpl : RongIMClient.ConnectionStatusListener {
    override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        RongYunManager.onConnectionStatusChanged(status)
    }
}
