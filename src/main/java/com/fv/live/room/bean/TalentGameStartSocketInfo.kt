/*
 * Socket message that carries a talent game start payload on top of RadioGameBaseMsg.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentGameStartSocketInfo(
    var content: TalentGameStartContent
) : RadioGameBaseMsg()
