/*
 * Message bean matching the JSON sample below: the type id, timestamp and level-limit strings sit
 * at the top level, and a nested Content carries the game name and wraps that game's own
 * GameContent payload.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * {
 * "cmd": 905,
 * "typeID": 26,
 * "content": {
 * "game": "redpack",
 * "content": {
 * "number": 3140
 * },
 * "f": "2"
 * },
 * "tm": 1603440348,
 * "limitLevel": "-1",
 * "newLimitLevel": "-1",
 * "starLimitLevel": "-1"
 * }
 */
data class RadioGameCutDownBean(
    var typeID: Int = 0,
    var tm: Long = 0,
    var content: Content? = null,
    var limitLevel: String = "",
    var newLimitLevel: String = "",
    var starLimitLevel: String = ""
) : BaseMsg() {

    class Content {
        var game: String = ""
        var content: GameContent? = null

        /**
         * The nested payload prints through its own toString, or as null when absent.
         */
        override fun toString(): String {
            return "Content(game='$game', content=$content)"
        }
    }
}
