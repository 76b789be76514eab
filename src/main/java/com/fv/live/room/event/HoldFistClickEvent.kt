/*
 * BaseMsg with a nullable fistId, which gets a non-null default when the argument is omitted.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class HoldFistClickEvent(var fistId:String?="") :BaseMsg()
