/*
 * Message carrying an optional list of StockGiftUpdateInfoBean entries, defaulting to null.
 */
package com.hf.baselib.bean

data class StockGiftUpdateBean(var list: List<StockGiftUpdateInfoBean>? = null) : BaseMsg()
