/*
 * Message type derived from BaseMsg that carries one nullable text content, empty by default.
 */
package com.fv.live.room.flyscreen

import com.hf.baselib.bean.BaseMsg

data class rank414Bean(var content: String?="") :BaseMsg()
