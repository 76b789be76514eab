/*
 * Mutable user record of ids, alias, picture, money and text, all non-null strings defaulting to
 * empty.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep

@Keep
data class PaiPaiInfo(var uid: String = "",
                      var rid: String = "",
                      var alias: String = "",
                      var picuser: String = "",
                      var money: String = "",
                      var paipaiText: String = "")
