/*
 * Holds one achievement record (id, creation time, icon address and name) as a Serializable data
 * class whose defaults allow a no-argument construction.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AchievementInfoBean(
    /**
     * 成就Id
     */
    var achievementId: Long = 0,
    /**
     * 创建时间
     */
    var createTm: Long = 0,
    /**
     * 图标url
     */
    var iconUrl: String? = "",
    /**
     * 名称
     */
    var name: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1728537135564898661L
    }
}
