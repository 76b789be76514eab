/*
 * Pairs a ver string with one nested AnchorLevelConfigBean; both must be passed explicitly and
 * either may be null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 主播星级配置
 */
@Keep
data class AnchorLevelConfigListBean(
    var ver: String?,
    var list:AnchorLevelConfigBean?
): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
