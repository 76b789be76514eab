/*
 * Carries an alchemy battle record share as a BaseMsg, with content null by default.
 */
package com.fv.live.room.publicchat.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg

@Keep
data class AlchemyBattleRecordShareSocketBean(var content: AlchemyBattleRecordShareInfo? = null) : BaseMsg()
