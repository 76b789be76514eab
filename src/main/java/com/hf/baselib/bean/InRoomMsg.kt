/*
 * Serializable in-room message record; typeID defaults to 0 and the nullable strings default to
 * empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InRoomMsg(
    var typeID:Int=0,
    var tm:String?="",
    var from:String? = "",
    var to:String? = "",
    var content:String?=""
):Serializable{
    companion object{
        private const val serialVersionUID = -6198699057428250033L
    }
}
