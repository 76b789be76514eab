/*
 * Ranking entry pairing a user's string fields, including money and rank kept as text, with
 * optional PhotoUrl and ColourfulNickInfoBean objects that default to null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.ColourfulNickInfoBean

@Keep
data class PaiPaiRankInfo(var uid: String = "",
                          var rid: String = "",
                          var alias: String = "",
                          var picuser: String = "",
                          var money: String = "",
                          var rank : String = "",
                          var photoUrl: PhotoUrl? = null,
                          var cnInfo: ColourfulNickInfoBean? = null
)
