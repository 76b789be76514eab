package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 彩色昵称extJsonData实体类
 *
 * @property id     String? 昵称编号
 * @property type   String? 对应uid
 * @property etm    String? 到期时间
 */
@Keep
data class ColourfulNickInfoBean(
        var id: String? = "",
        var type: String? = "",
        var etm: String? = ""
):Serializable{
    companion object{
        /**
         * A fixed ID survives field edits; changing it makes stored objects fail with
         * InvalidClassException.
         */
        private const val serialVersionUID = 1L
    }
}
