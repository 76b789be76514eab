/*
 * Serializable holder of encpass and uid strings, each defaulting to empty.
 */
package com.hf.login.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegisterBean(var encpass: String? = "",
                        var uid: String? = ""):Serializable
