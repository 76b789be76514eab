/*
 * Carries an integer success field for an operation, defaulting to zero.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceOperationResultBean(
    var success: Int = 0
)
