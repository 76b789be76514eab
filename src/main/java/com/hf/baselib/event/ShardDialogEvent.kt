package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Holds nullable type, uid and mid; all defaulted, so a no-argument build works.
 */
class ShardDialogEvent(
        var type: Int? = 0,
        var uid: String? = "",
        var mid: String? = ""
) : BaseMsg()
