/*
 * Mutable serializable holder; every field defaults to an empty string or zero.
 */
package com.hf.baselib.bean

import java.io.Serializable

class RoomBlockBean(
    var blockTypeName: String = "",
    var typeStatus: Int = 0,
    var blockTypeKey: String = ""
) : Serializable
