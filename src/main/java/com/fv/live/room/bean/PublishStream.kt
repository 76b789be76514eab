/*
 * Serializable holder for stream publish values; every field is nullable and defaults to empty.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class PublishStream(var server: String? = "",var code: String? = "",var flvtitle: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = 610626328804538117L
    }
}
