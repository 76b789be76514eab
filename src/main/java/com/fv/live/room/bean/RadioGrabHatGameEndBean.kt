/*
 * Holds a game message whose payload nests twice: OuterContent carries a game string, and
 * InnerContent carries the msg, background and tips text. parseData fills this instance from a
 * JSON string, and getMsgType returns the fixed tag for this message kind.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.utils.JsonParseUtils

class RadioGrabHatGameEndBean: BaseMsg() {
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
        var msg: String = ""
        var background: String = ""
        var tips: String = ""

        override fun toString(): String {
            return "InnerContent(msg='$msg', background='$background', tips='$tips')"
        }
    }

    /**
     * If json2Obj yields null, every field stays untouched, so a bad string keeps the earlier
     * values. Only the six fields below are taken from the parsed copy, and content is the same
     * object, not a copy.
     */
    fun parseData(dataJson: String){
        val bean =
            JsonParseUtils.json2Obj(
                dataJson,
                RadioGrabHatGameEndBean::class.java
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
        return "TYPEID_3369"
    }

    override fun toString(): String {
        return "RadioGrabHatGameEndBean(typeID=$typeID, tm=$tm, content=$content, limitLevel='$limitLevel', newLimitLevel='$newLimitLevel', starLimitLevel='$starLimitLevel')"
    }


}
