/*
 * Data-class ComMsg with one nullable uid; equality and hashCode compare only uid.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

data class LoginEvent(
    var uid:String?
): ComMsg()
