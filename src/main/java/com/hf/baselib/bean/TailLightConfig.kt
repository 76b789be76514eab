/*
 * Plain mutable holder for a tail light resource record; every field is a nullable string
 * defaulting to empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being stripped or renamed when the code is shrunk.
 */
@Keep
data class TailLightConfig (
    var id: String? = "",
    var md5: String? = "",
    var resType: String? = "",
    var resPcPubChat: String? = "",
    var resMobilePubChat: String? = "",
    var resPcProfile: String? = "",
    var resMobileProfile: String? = "",
    var resShowBrief: String? = "",
    var resPropExplain: String? = "",
    var resPcBriefType: String? = "",
    var resMobileBriefType: String? = "",
    var resPcBriefUrl:String? = "",
    var resMobileBriefUrl:String? = ""
)
