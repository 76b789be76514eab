/*
 * Pairs the current and previous PK ranking lists; either may be null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class VoicePKRankingListBean(val rankList: List<VoicePkRankingBean>?,
                                  val prevRankList: List<VoicePkRankingBean>?)
