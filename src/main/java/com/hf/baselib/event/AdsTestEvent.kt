/*
 * BaseMsg with four nullable strings, each defaulting to an empty string.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class AdsTestEvent(
    var eventName: String? = "",
    var url: String? = "",
    var type: String? = "",
    var screen: String? = "",
) : BaseMsg()
