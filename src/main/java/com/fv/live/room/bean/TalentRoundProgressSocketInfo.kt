/*
 * Wraps roundProgress content as a RadioGameBaseMsg whose content is non-nullable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class TalentRoundProgressSocketInfo(
    var content: TalentRoundProgressContent
) : RadioGameBaseMsg()
