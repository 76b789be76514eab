/*
 * Holds a fans card's nullable exp, identity, name, level, expired and effect values, serializable
 * under a fixed serialVersionUID.
 */
package com.hf.baselib.socketcore.chatcore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FansCard(

    var exp:Int?,
    var identity:Int?,
    var name:String?,
    var level:String?,
    var expired :String?,
    var effect:String?

): Serializable{

    companion object {
        private  const val serialVersionUID: Long = 2095796662468392437L
    }
}
