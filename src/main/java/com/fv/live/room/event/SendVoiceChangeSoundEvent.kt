/*
 * Data-class BaseMsg holding four nullable strings and one required non-null alias string.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

data class SendVoiceChangeSoundEvent(var seat: String?, var state: String?, var tuid: String?, var picUrl: String?, var alias: String) : BaseMsg()
