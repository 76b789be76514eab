/*
 * A mutable data class whose three nullable strings each default to an empty string.
 */
package com.fv.live.room.bean

data class EmojiConfigBean(
    var ver: String?="",
    var md5: String?="",
    var url: String?="")
