/*
 * Carries a follow record for serialization; every field is nullable and mutable.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AttentionStatusFollowBean(
        var rid: String?,
        var uid: String?,
        var status: Int?,
        var isPopSubscribe: String?
) : Serializable
