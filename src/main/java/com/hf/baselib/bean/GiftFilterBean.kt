/*
 * Serializable holder of a nullable rank and pids list; @Keep and a fixed serialVersionUID keep
 * its form stable.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GiftFilterBean(
    var rank: String?,
    var pids: List<String>?
):Serializable{
    companion object {
        private const val serialVersionUID = -7388814017496184688L
    }
}
