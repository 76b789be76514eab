/*
 * Wraps one LiveContent beside its own sdkBrand string as a Serializable object.
 */
package com.hf.baselib.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills content from the JSON key "1".
 */
data class LiveContentWrap(
    @SerializedName("1") var content: LiveContent? = null,
    var sdkBrand: String?="")
:Serializable
{
    companion object{
        private const val serialVersionUID = 2006270792749058433L
    }
}
