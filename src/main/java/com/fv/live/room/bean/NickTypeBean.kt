/*
 * Holds a single nullable title in a serializable data class.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class NickTypeBean(
    var title: String? = null
) : Serializable
