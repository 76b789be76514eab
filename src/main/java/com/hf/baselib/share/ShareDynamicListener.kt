/*
 * Single callback, onStartLive, registered through IShareManager.setShareDynamicListener.
 */
package com.hf.baselib.share

interface ShareDynamicListener {
    // 开启动态
    fun onStartLive()
}
