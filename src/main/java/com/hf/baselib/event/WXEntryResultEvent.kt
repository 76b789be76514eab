/*
 * Carries an integer type, a string result code and an integer error code; as a data class, equals
 * covers all three.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * 微信授权结果
 */
data class WXEntryResultEvent constructor(
    var type: Int,
    var resultCode: String? = "",
    var errCode: Int
) : BaseMsg() {
    /**
     * Three login outcome strings, held once in the companion object.
     */
    companion object {
        const val LOGIN_SUCCESS = "wx_login_success"
        const val LOGIN_DENIED = "wx_login_denied"
        const val LOGIN_CANCEL = "wx_login_cancel"
    }
}
