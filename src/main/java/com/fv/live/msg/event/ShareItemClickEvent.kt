/*
 * Carries a nullable share selector person together with an integer show type.
 */
package com.fv.live.msg.event

import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.hf.baselib.bean.BaseMsg

class ShareItemClickEvent(var selector: ShareSelectorPersonBean?,var showType:Int
):BaseMsg()
