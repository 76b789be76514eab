/*
 * Wraps a nullable follow record so it can be serialized.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AttentionStatusBean(
        var follow: AttentionStatusFollowBean?
) : Serializable
