/*
 * Holds an emoji config version plus its resource entries; res stays null until set.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HfEmojiConfigListBean(
        var ver: String? = "",
        var res: MutableList<HfEmojiResEntity>? = null
) : Serializable {

    companion object {
        /**
         * Fixed ID keeps earlier serialized copies readable after compatible class changes.
         */
        private const val serialVersionUID = 2298503407450673222L
    }

}
