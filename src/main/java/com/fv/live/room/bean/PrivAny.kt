/*
 * Holds a user's privilege attributes as mutable, nullable, defaulted fields, nesting PrivUrate,
 * Coin6Rank and UserPetInWelcome; the class is Java-serializable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.socketcore.chatcore.Coin6Rank
import java.io.Serializable

@Keep
data class PrivAny(
    var utype:Int? = 0,
    var urate:PrivUrate? = null,
    var uflag:Int? = 0,
    var uflagtm:Long? = 0,
    var titles:Int? = 0,
    var prop:List<String>? = null,
    var ucoin6rank:Coin6Rank? = null,
    var icInfo:String? = "",
    var mount:UserPetInWelcome? = null, //进房坐骑信息
    var publicstr:String? = "",
    var product:Int? = 0,
    var ticktype:Int? = 0,
    var group:Int? = 0,
    var mobile:Int? = 0,
    var aliasColor:String? = ""
) : Serializable {
    companion object {
        /**
         * Pins the serialization version, so changing it stops previously serialized instances
         * from being read back.
         */
        private const val serialVersionUID = 3375884709836471244L
    }
}
