/*
 * Serializable ranking row for one user; even rank and num are held as strings, and cnInfo is an
 * optional ColourfulNickInfoBean that defaults to null.
 */
package com.fv.live.home.bean

import com.hf.baselib.bean.ColourfulNickInfoBean
import java.io.Serializable

data class SectRankBean(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var picuser: String? = "",
    var is_live: String? = "",
    var num: String? = "",
    var rank: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -2426346817706336093L
    }
}
