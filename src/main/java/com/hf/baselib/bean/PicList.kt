/*
 * Serializable but not a data class, so equality is by identity; width and height are strings.
 */
package com.hf.baselib.bean

import java.io.Serializable

class PicList(
    var url: String? = "",
    var pid: String?="",
    var width: String?="",
    var height: String?=""
) : Serializable
