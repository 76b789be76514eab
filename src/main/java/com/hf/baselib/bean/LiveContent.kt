/*
 * Holds the details of one live room as nullable strings that default to empty, plus an optional
 * mini game bean, and is Serializable so the whole object can be stored or passed as one value.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Marks the class to be kept by code shrinking.
 */
@Keep
data class LiveContent(var rid: String? = "",
                  var uid: String? = "",
                  var alias: String? = "",
                  var tm: String? = "",
                  var flvtitle: String? = "",
                  var sound: String? = "",
                  var isV6: String? = "",
                  var liveMode: String? = "",
                  var voiceGameMode: String? = "",
                  var sdkBrand: String?="",//sdk类型  zego standard
                  var zegoMiniGameUrl: String? = "",//zego小游戏适配
                  var zegoMiniGame: MiniGameBean? = null):Serializable
{
    companion object {
        /**
         * A fixed id keeps the serialized form readable across builds while the fields stay
         * compatible.
         */
        private const val serialVersionUID = -1083975670370340209L
    }
}
