/*
 * Holds a relation type's ids, name and binding gift price, each with a default.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceRelationTypeBean(
    var relationType: Int = 0,
    var groupType: Int = 0,
    var name: String = "",
    var bindingGiftPrice: Long = 0L
)
