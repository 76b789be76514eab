/*
 * Wraps a ConTentBean list in one Serializable object.
 */
package com.fv.live.mine.bean

import java.io.Serializable

/**
 * 直播列表
 */
data class LiveDataBean(
    val list : List<ConTentBean>
): Serializable {
    companion object {
        /**
         * A fixed value keeps the serialized form stable.
         */
        private const val serialVersionUID = 3591568078873098991L
    }
}
