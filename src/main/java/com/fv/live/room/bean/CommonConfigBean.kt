/*
 * Bundles seven nullable config sections, all defaulting to null, so an instance can be built with
 * no arguments and filled one field at a time.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CommonConfigBean(
    /**
     * 表情接口返回
     */
    var emoji: EmojiConfigBean ?= null,

    /**
     * 徽章
     */
    var badge: BadgeConfigBean ?= null,

    /**
     * 宠物
     */
    var car: PetConfigBean ?= null,

    /**
     * 礼物
     */
    var gift: GiftConfigBean ?= null,

    /**
     * 用户等级
     */
    var userGrade: UserLevelConfigBean ?= null,

    /**
     * 主播等级
     */
    var anchorGrade: AnchorLevelConfigBean ?= null,

    /**
     * 粉丝团
     */
    var fc: FcConfigBean ?= null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID makes Java serialization check this value instead of one
         * computed from the class shape.
         */
        private const val serialVersionUID = -506782503470246873L
    }
}
