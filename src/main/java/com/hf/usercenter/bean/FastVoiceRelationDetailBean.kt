/*
 * Wraps one nullable relation item, which defaults to null.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceRelationDetailBean(
    var relation: FastVoiceRelationItemBean? = null,
)
