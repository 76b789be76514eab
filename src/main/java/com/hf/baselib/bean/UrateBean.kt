/*
 * Holds nullable rank and star strings that default to empty, with a fixed serialization version
 * ID.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UrateBean(
    var rank:String? = "",
    var star :String? = ""
):Serializable {

    companion object{
        private const val serialVersionUID = 3681075533347380684L
    }
}
