/*
 * Serializable holder of two Int fields and two URL strings, defaulting to zero and empty.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PreLiveBean constructor(var isShow: Int? = 0, var openType: Int? = 0, var h5url: String? = "", var source_h5url: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = 4557704022976028656L
    }
}
