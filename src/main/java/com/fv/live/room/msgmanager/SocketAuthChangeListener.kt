package com.fv.live.room.msgmanager

/**
 * socket 权限相关
 */
interface SocketAuthChangeListener {

    /**
     * socket 权限设置的key
     */
    fun onAuthChange(authKey: String?)
}
