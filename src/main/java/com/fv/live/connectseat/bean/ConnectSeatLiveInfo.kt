/*
 * Holds the stream details nested in ConnectSeatInfoBean: a title, three integer type codes, and
 * optional extra titles and IDs. Only xflvtitle and flvTitleForMobile can be reassigned after
 * construction.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectSeatLiveInfo(val flvtitle: String?,
                               val livetype:Int, val recordtype: Int,
                               val videotype: Int,
                               val rioUid : String? = "",
                               var xflvtitle:String?=null,
                               var flvTitleForMobile:String?=null,
                               val mvideotype: String? = null) : BaseMsg()
