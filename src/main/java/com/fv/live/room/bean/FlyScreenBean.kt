/*
 * Wraps a nullable FlyScreenContent, defaulting to null, as a BaseMsg subtype.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

data class FlyScreenBean(
    var content: FlyScreenContent? = null
) : BaseMsg()
