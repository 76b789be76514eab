/*
 * Holds the grab-hat result three levels deep: typeID and tm on the message, the game name in
 * ContentBean, then the ranking, hat winner and duration in InnerContentBean. Every level is
 * nullable, so readers walk content?.content? before using rankList or hatKing. The toString
 * overrides nest, so printing the outer bean logs the whole tree.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

/**
 * Socket 3368 of the grab-hat game: the round is decided; rankList are the top contributors
 * (the first one wins), hatKing is the user who gets the hat.
 */
class RadioGrabHatPunishBean : BaseMsg() {
    var typeID: Int = 0
    var tm: Long = 0
    var content: ContentBean? = null

    class ContentBean {
        var game: String? = ""
        var content: InnerContentBean? = null

        class InnerContentBean {
            var rankList: List<RankListBean>? = null
            var hatKing: HatKingBean? = null
            /**
             * Duration is carried as a string, not a number.
             */
            var duration: String? = ""

            class RankListBean {
                var uid: String? = null
                var alias: String? = null
                var picuser: String? = null
                var contribution: String? = null

                override fun toString(): String {
                    return "RankListBean(uid=$uid, alias=$alias, picuser=$picuser, contribution=$contribution)"
                }
            }

            class HatKingBean {
                var uid: String? = null
                var alias: String? = null
                var picuser: String? = null
                var hat: String? = null

                override fun toString(): String {
                    return "HatKingBean(uid=$uid, alias=$alias, picuser=$picuser, hat=$hat)"
                }
            }

            override fun toString(): String {
                return "InnerContentBean(rankList=$rankList, hatKing=$hatKing, duration=$duration)"
            }
        }

        override fun toString(): String {
            return "ContentBean(game=$game, content=$content)"
        }
    }

    /**
     * Returns a fixed tag whatever the parsed typeID holds.
     */
    fun getMsgType(): String {
        return "TYPEID_3368"
    }

    /**
     * Prints content through ContentBean's own toString, which in turn prints the inner ranking
     * and hat winner.
     */
    override fun toString(): String {
        return "RadioGrabHatPunishBean(typeID=$typeID, tm=$tm, content=$content)"
    }
}
