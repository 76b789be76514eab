/*
 * Carries the opening state of the game as header fields plus Content and then GameContent, which
 * hold round data, the hat king and the seat list. Unlike its sibling beans it has no parseData of
 * its own.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

class RadioGrabHatGameStartBean: BaseMsg() {
    var tm: Long = 0
    var limitLevel: String = ""
    var starLimitLevel: String = ""
    var newLimitLevel: String = ""
    var content: Content? = null

    class Content{
        var game: String = ""
        var content: GameContent? = null
    }

    class GameContent{
        var progress: String = ""
        /**
         * Named round_id here but roundId in the progress bean.
         */
        var round_id: String = ""
        var animateUrl: String = ""
        var backgroundUrl: String = ""
        var duration: String = ""
        var hatKing: RadioGrabHatKingBean = RadioGrabHatKingBean()
        var list: List<UserInfo> = listOf()
    }

    class UserInfo{
        var seat: String = ""
        var uid: String = ""
        var hat: String = ""
        var contribution: String = ""
    }

    fun getMsgType(): String {
        return "TYPEID_3366"
    }

    /**
     * Content, GameContent and UserInfo define no toString, so content prints as a class name and
     * hash rather than its fields.
     */
    override fun toString(): String {
        return "RadioGrabHatGameStartBean(typeId=$typeId, tm=$tm, content=$content, limitLevel='$limitLevel', newLimitLevel='$newLimitLevel', starLimitLevel='$starLimitLevel')"
    }

}
