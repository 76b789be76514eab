/*
 * Two mutable nullable strings, ruid and rid, both defaulting to empty.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class SendGiftFistEvent(var ruid: String? = "", var rid: String? = "") : BaseMsg()
