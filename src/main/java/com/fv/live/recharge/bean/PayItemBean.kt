/*
 * Serializable, mutable record for one pay item: nullable strings defaulting to empty, a position
 * index starting at zero, and an isSelect flag defaulting to false.
 */
package com.fv.live.recharge.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayItemBean(var rmb:String? = "",
                       var ovlaue:String? = "",
                       var position:Int = 0,
                       var ovalue:String? = "",
                       var discounts: String? = "",
                       var desc :String? ="",
                       var isSelect :Boolean = false) :Serializable{

    companion object {
        /**
         * The pinned UID stops field edits from silently changing the serialized form's identity.
         */
        private const val serialVersionUID: Long = 3591568078873095391
    }
}
