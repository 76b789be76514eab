/*
 * Wraps an optional HoldFistDanmuBean in a scene message that is also Serializable.
 */
package com.fv.live.room.bean

import java.io.Serializable

/**
 * 握拳时送礼的弹幕
 */
class HoldFistDanmuSceneBean(
    var danmuBean: HoldFistDanmuBean? = null
) : SceneBaseMsg(), Serializable {
    companion object {
        /**
         * Fixed identifier for Java serialization of this wrapper.
         */
        private const val serialVersionUID = 4678198305422171482L
    }
}
