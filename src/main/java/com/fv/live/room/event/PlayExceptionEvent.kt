/*
 * Data-class BaseMsg with two Int error arguments, both defaulting to zero.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

data class PlayExceptionEvent(var errorCodeArg1:Int =0,var errorCodeArg2:Int =0):BaseMsg()
