/*
 * Holds two nullable strings that default to empty rather than null.
 */
package com.fv.live.room.bean

data class NewUserNote(
    var bank: String? = "",
    var hot: String? = "",
)
