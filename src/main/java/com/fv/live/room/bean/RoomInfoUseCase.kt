/*
 * Keeps one nullable wrapped room info in a closeable use case, read and replaced through plain
 * accessors.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.NewWrapRoomInfo

class RoomInfoUseCase: CloseableUseCase() {
    // 数据
    var mWrapRoomInfo: NewWrapRoomInfo? = null

    fun getWrapRoomInfo(): NewWrapRoomInfo? {
        return mWrapRoomInfo
    }

    fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo?) {
        mWrapRoomInfo = wrapRoomInfo
    }
}
