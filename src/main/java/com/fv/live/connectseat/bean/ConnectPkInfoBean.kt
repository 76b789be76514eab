/*
 * Message holding isPking as a nullable string that defaults to empty.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

data class ConnectPkInfoBean(
    var isPking: String? = ""
) : BaseMsg()
