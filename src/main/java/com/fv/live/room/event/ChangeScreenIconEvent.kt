/*
 * BaseMsg with a mutable isShow flag that defaults to false when omitted.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class ChangeScreenIconEvent(var isShow:Boolean = false):BaseMsg()
