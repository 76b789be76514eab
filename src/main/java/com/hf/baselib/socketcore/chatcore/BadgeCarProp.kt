/*
 * Serializable record of a user's entry car, badge list and fans card, with car defaulting to 0.
 */
package com.hf.baselib.socketcore.chatcore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户进场水晶车，徽章及粉丝N级
 */
@Keep
data class BadgeCarProp(var car: Int? = 0,
                        var badge: List<String>? = null,
                        var fc: FansCard? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 2078362898685939961L
    }

}
