/*
 * Carries a game state message. Under OuterContent and InnerContent it holds a round id, media
 * URLs, a duration, a hat-king record and a per-seat user list. parseData decodes JSON into a
 * temporary instance and copies its fields onto this one. getMsgType returns the fixed tag for
 * this message kind.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.utils.JsonParseUtils

class RadioGrabHatGameProgressBean: BaseMsg() {
    var typeID: Int = 0
    var tm: Long = 0
    var limitLevel: String = ""
    var starLimitLevel: String = ""
    var newLimitLevel: String = ""
    var content: OuterContent? = null


    class OuterContent {
        var game: String = ""
        var content: InnerContent? = null

        override fun toString(): String {
            return "OuterContent(game='$game', content=$content)"
        }
    }

    class InnerContent{
        var progress: String = ""
        var roundId: String = ""
        var animateUrl: String = ""
        var backgroundUrl: String = ""
        /**
         * Starts as an empty RadioGrabHatKingBean whose king and first are both null, so readers
         * still need null checks one level down.
         */
        var hatKing: RadioGrabHatKingBean = RadioGrabHatKingBean()
        var duration: String = ""
        /**
         * Nullable, unlike the list in RadioGrabHatGameStartBean, which defaults to empty, so
         * readers must handle both null and an empty list.
         */
        var userList: List<UserItem>? = null

        override fun toString(): String{
            return "InnerContent(progress='$progress', roundId='$roundId', animateUrl='$animateUrl', backgroundUrl='$backgroundUrl', hatKing=$hatKing, duration='$duration', userList=$userList)"
        }
    }


    class UserItem{
        var uid: String = ""
        var contribution: String = ""
        var hat: String = ""
        var seat: String = ""

        override fun toString(): String {
            return "UserItem(uid='$uid', contribution='$contribution', hat='$hat', seat='$seat')"
        }
    }

    /**
     * Uses the same copy scheme as the end-message bean. Nothing changes when parsing returns
     * null, and content is shared with the parsed copy rather than duplicated.
     */
    fun parseData(dataJson: String){
        val bean =
            JsonParseUtils.json2Obj(
                dataJson,
                RadioGrabHatGameProgressBean::class.java
            )

        bean?.let {
            this.typeID = it.typeID
            this.tm = it.tm
            this.content = it.content
            this.limitLevel = it.limitLevel
            this.newLimitLevel = it.newLimitLevel
            this.starLimitLevel = it.starLimitLevel
        }
    }

    fun getMsgType(): String {
        return "TYPEID_3367"
    }

    override fun toString(): String {
        return "RadioGrabHatGameProgressBean(typeID=$typeID, tm=$tm, content=$content, limitLevel='$limitLevel', newLimitLevel='$newLimitLevel', starLimitLevel='$starLimitLevel')"
    }

}
