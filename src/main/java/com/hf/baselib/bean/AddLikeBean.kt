/*
 * Holds a like result, a message and a star count, both nullable with defaults.
 */
package com.hf.baselib.bean

import java.io.Serializable

class AddLikeBean(
    var msg: String? = "",
    var starsNum: Int? = 0,
) :Serializable{
    companion object{
        private const val serialVersionUID = -5594216027710595358L
    }
}
