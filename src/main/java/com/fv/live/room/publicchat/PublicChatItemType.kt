/*
 * Holds the integer tags for the kinds of public-chat entries, numbered 0 through 13 with no gaps.
 * Callers compare an entry's kind against these shared values to pick its layout or handling, so
 * each kind needs its own number.
 */
package com.fv.live.room.publicchat

class PublicChatItemType {
    companion object {

        const val ITEM_TYPE_DEFAULT: Int = 0//私聊
        const val ITEM_TYPE_GIFT: Int = 1//礼物 单个礼物展示
        const val ITEM_TYPE_OTHER: Int = 2//礼物以外的其他
        const val ITEM_TYPE_GRAPHIC: Int = 3//图文
        const val ITEM_TYPE_FIRST_RECHARGE: Int = 4//首充
        const val ITEM_TYPE_ROOM_GAME: Int = 5//直播间游戏中奖
        const val ITEM_TYPE_PUBLIC_CHAT = 6//公聊
        const val ITEM_TYPE_WELCOME = 7//欢迎
        const val ITEM_TYPE_CHAT_CARD = 8//名片展示
        const val ITEM_TYPE_ANCHOR_BE_PATTED = 9//被摸头获得亲密度通知
        const val ITEM_TYPE_NOTIFY_WITH_IMG = 10//带头像的文本通知
        const val ITEM_TYPE_TALENT_GREETING = 11 // 送才华者
        const val ITEM_TYPE_INTERACTIVE_EMOJI = 12 // 互动表情横幅
        const val ITEM_TYPE_ALCHEMY_BATTLE_RECORD = 13 // 炼蛊房间记录
    }
}
