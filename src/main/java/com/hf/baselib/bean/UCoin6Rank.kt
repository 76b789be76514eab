/*
 * Holds nullable rank and star strings that default to empty, kept from code shrinking and
 * Java-serializable.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UCoin6Rank(
    var rank:String? = "",
    var star :String? = ""
):Serializable {
    companion object{
        private const val serialVersionUID = -64991965569466935L
    }
}
