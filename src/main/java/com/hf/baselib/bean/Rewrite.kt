/*
 * Immutable value record whose only optional field, lockTips, defaults to null.
 */
package com.hf.baselib.bean

data class Rewrite(val cid: String, val h5Url: String, val isLock: Int, val isPopH5: String, val sendBtnText: String, val lockTips: String? = null)
