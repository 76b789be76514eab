/*
 * BaseMsg carrying one nullable, mutable text content that defaults to empty.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class Socket416Event(var content: String? = "") : BaseMsg()
