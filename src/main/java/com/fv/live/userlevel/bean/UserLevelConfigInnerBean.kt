/*
 * Holds one level entry of the user level configuration as five nullable strings, serializable
 * under a fixed serialVersionUID.
 */
package com.fv.live.userlevel.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户等级配置中的等级配置内部具体bean类
 */
@Keep
data class UserLevelConfigInnerBean(
    var r: String?,
    var t: String?,
    var u: String?,
    var s: String?,
    var c: String?
) : Serializable {

    companion object {
        private const val serialVersionUID = 2L
    }
}
