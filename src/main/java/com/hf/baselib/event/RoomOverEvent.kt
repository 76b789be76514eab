/*
 * All three fields are required, mutable and non-null, with no defaults.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class RoomOverEvent(var type: Int, var commentId: String, var msg: String) : BaseMsg()
