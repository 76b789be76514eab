/*
 * Holds the follow state as a nullable string, empty by default, not a boolean.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class FollowStatusResult(
    /**
     * 是否是关注状态
     */
    public var isFollow: String? = ""

) : Serializable {
    companion object {
        private const val serialVersionUID = 6176453390732068018L
    }
}
