/*
 * Mutable, Serializable holder for tail light display data; isShowImg is an Int that defaults to
 * 0.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class TailLightInfo(
    var id: String? = "",
    var resType: String? = "",
    var petHomeUrl: String? = "",
    var isShowImg: Int? = 0,
    var resMobilePubChat: String? = "",
    var resPcPubChat: String? = ""
) : Serializable {
}
