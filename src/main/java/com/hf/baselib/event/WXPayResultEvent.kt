package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Carries an integer result code and a required non-null request id string.
 */
class WXPayResultEvent(var resultCode: Int, var requestId: String) : BaseMsg()
