/*
 * Abstract base for radio TCP request converters, adding one mutable flag that defaults to false.
 */
package com.fv.live.room.convert

import com.hf.baselib.socketcore.TcpRequestConverter

/**
 * 电台的请求格式
 */
abstract class RadioTcpRequestConverter<T : Any?>  :TcpRequestConverter<T>() {

    var isVideoConvertRadio: Boolean = false
}
