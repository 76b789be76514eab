package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * BaseMsg data class wrapping a nullable UpdateFullWebViewBean, so readers reach the url through
 * content.
 */
data class UpdateFullWebViewMsg(
    var content: UpdateFullWebViewBean?
) :BaseMsg()
