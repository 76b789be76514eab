/*
 * Gson fills status from the JSON key "val"; key defaults to empty.
 */
package com.fv.live.settings.bean

import com.google.gson.annotations.SerializedName

data class MsgSettingInfo(
        var key: String = "",
        @SerializedName("val")
        val status: String
)
