/*
 * Holds the key under which event ads are stored locally.
 */
package com.fv.live.adsystem.ui.store

/**
 * 广告系统相关的常量定义类
 */
class AdKVStoreConstant {

    companion object {
        /**
         * 活动广告本地存储使用的key值
         */
        const val APP_EVENT_AD = "app_event_ad"
    }

}
