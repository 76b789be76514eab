package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries a nullable uid, defaulting to an empty string, as a BaseMsg subclass.
 */
class ShowBadgeEvent (
        var uid: String? = ""
) : BaseMsg()
