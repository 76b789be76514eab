/*
 * Bundles three read-only boolean conditions into one value.
 */
package com.hf.baselib.bean

data class FloatTipParam(val gtBigR: Boolean, val isNewUser: Boolean, val isSentGift: Boolean)
