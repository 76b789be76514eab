/*
 * Serializable SceneBaseMsg data class of display fields: text, router, images, show time, repeat
 * flag, gift count and title, aliases and send flag. Gift count and back style are strings
 * defaulting to "1".
 */
package com.fv.live.room.flyscreen

import com.fv.live.room.bean.SceneBaseMsg
import java.io.Serializable

data class AdvancedBean(
        var msg: String? = "",
        var router: String? = "",
        var bgUrl: String? = "",
        var giftUrl: String? = "",
        var showtm: String? = "",
        var isRepeat: String?  = "",
        var giftNum: String? = "1",
        var backStyle: String? = "1",
        var fpic:String? = "",
        var tpic:String? = "",
        var fAlias: String? = "",
        var tAlias: String? = "" ,
        var giftTitle: String? = "" ,
        var isSendGift: Boolean? = false
) : SceneBaseMsg(), Serializable {
    companion object {
        /**
         * A fixed version id keeps compatible serialized copies readable.
         */
        private const val serialVersionUID = 7018247621658644095L
    }
}
