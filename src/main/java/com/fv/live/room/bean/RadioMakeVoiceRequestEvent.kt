package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Posted when the user taps an empty seat to go on mic ("99" the host seat, "88" the boss seat).
 * The seat fragment checks the record permission and then starts or requests the voice.
 */
data class RadioMakeVoiceRequestEvent(val tuid: String = "", val seat: String = "") : BaseMsg()
