/*
 * Wraps an optional, mutable list of poster settings so it can be Java-serialized.
 */
package com.fv.live.room.bean

import java.io.Serializable

//  海报列表
data class PosterListWrapBean(
    var posterData: MutableList<PosterSettingBean>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7054263002396676078L // 序列化ID
    }
}
