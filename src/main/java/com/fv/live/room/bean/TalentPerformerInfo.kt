/*
 * Describes the current talent performer as read by Gson from JSON. Gson fills countdown from
 * either the "cutdown" or the "countdown" key, and fields left absent keep their defaults.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.hf.baselib.bean.ColourfulNickInfoBean

@Keep
data class TalentPerformerInfo(
    var uid: String = "",
    var rid: String = "",
    var alias: String = "",
    var picuser: String = "",
    var title: String = "",
    @SerializedName(value = "cutdown", alternate = ["countdown"]) var countdown: Int = 0,
    var seat: Int = 0,
    var cnInfo: ColourfulNickInfoBean? = null
)
