/*
 * A message carrying one content string, empty by default, on top of BaseMsg.
 */
package com.fv.live.room.flyscreen

import com.hf.baselib.bean.BaseMsg

data class rank413Bean(
    var content: String? = "",

    ) : BaseMsg()
