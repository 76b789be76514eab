/*
 * Implementers expose one read-only string naming the module, nothing else.
 */
package com.hf.baselib.statistic.api

/**
 * 描述:房间进入来源
 */
interface RoomFromModuleInterface {
    val roomModule: String
}
