/*
 * Holds user fields as nullable strings that default to empty, plus an optional NpInfo that
 * defaults to null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UoptionBean(
    var username:String? = "",
    var isbundmobile :String? = "",
    var picuser :String? = "",
    var identity:String? = "",
    var propflag:String? = "",
    var pcbId:String? = "",
    var npInfo: NpInfo? = null
) : Serializable {
    companion object{
        /**
         * A fixed ID keeps already serialized instances readable after the class changes.
         */
        private const val serialVersionUID = 8637382819831733498L
    }
}
