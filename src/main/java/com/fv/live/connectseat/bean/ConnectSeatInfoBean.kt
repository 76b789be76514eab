/*
 * Data bean holding a seat's live flag, room ID, state and optional live details.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectSeatInfoBean(var isLive:String? = "",var rid:String? = "",var state: String? = "", var liveInfo: ConnectSeatLiveInfo? = null) : BaseMsg()
