/*
 * BaseMsg carrying two nullable strings, coin6 and wealth, defaulting to empty.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class GiftCoinUpdateEvent(
    var coin6: String? = "",
    var wealth: String? = ""
) : BaseMsg()
