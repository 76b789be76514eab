/*
 * Carries one anchor's seat record as a data class extending BaseMsg, so equality and copy cover
 * all twenty-two constructor fields.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * The first eighteen fields are read-only, while token, streamName, uploadip and
 * isSupportClientMix are nullable vars that can be set after construction.
 */
data class SeatAnchorInfo(val bitrate: Int, val btn: Int, val soundBtn: Int, val flvtitle: String, val height: Float, val layout: Int, val owner: Int, val sound: Int, val uid: String, val width: Float,
                          val x: Float, val y: Float, val zorder: Int, val cid: String, val rid: String, val alias: String, val align: String, val seat: Int,
                          var token: ConnectSeat866Token?, var streamName : String?, var uploadip: String?, var isSupportClientMix: String?): BaseMsg()
