/*
 * Pairs a nullable type string with a nullable message.
 */
package com.fv.live.msg.bean

import androidx.annotation.Keep

@Keep
data class MessageBlockExtra(val type: String?, val message: String?)
