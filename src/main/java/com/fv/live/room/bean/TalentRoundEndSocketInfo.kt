/*
 * Socket message that carries round-end content on top of RadioGameBaseMsg.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentRoundEndSocketInfo(
    var content: TalentRoundEndContent
) : RadioGameBaseMsg()
