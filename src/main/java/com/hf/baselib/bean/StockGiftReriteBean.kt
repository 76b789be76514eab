/*
 * Message carrying an optional list of BoxAppendPropsBean entries, null by default.
 */
package com.hf.baselib.bean

data class StockGiftReriteBean(
    var list: List<BoxAppendPropsBean>? = null,
) : BaseMsg()
