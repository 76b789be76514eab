/*
 * Holds a pre string and a mutable list of AnchorLevelIconBean; neither has a default, so callers
 * must pass both, null allowed.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 主播积分配置
 */
@Keep
data class AnchorLevelConfigBean (
    var pre:String?,
    var list:MutableList<AnchorLevelIconBean>?
): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
