/*
 * Serializable uid and rid pair, used by IsNeedLogin as recom_anchor.
 */
package com.fv.live.ad.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecAnchor(
    var uid: String?,
    var rid: String?
) : Serializable
