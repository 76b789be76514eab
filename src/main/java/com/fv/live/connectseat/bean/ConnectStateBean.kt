/*
 * Holds six nullable string fields as a BaseMsg data class, each defaulting to an empty string.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectStateBean(
    var flvtitle: String? = "",
    var videotype: String? = "",
    var publishtype: String? = "",
    var mvideotype: String? = "",
    var flvTitleForMobile: String? = "",
    var xflvtitle: String? = ""
) : BaseMsg()
