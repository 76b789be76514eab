/*
 * An immutable, serializable user row of string fields plus an optional ColourfulNickInfoBean,
 * which must itself be serializable whenever it is set.
 */
package com.fv.live.mine.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

import java.io.Serializable

data class UserListBean(
    val num: String,
    val rid: String,
    val uid: String,
    val alias: String,
    val picuser: String,
    val coin6rank: String,
    val newCoin6rank: String,
    val cnInfo: ColourfulNickInfoBean? = null
) : Serializable {
    companion object {
        /**
         * Pins the serialization version rather than relying on the computed default.
         */
        private const val serialVersionUID = 3591568078873903519L
    }
}
