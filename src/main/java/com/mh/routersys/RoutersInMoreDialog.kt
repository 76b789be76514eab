package com.mh.routersys

/**
 * The private roots come first: the constants below read them while the object initialises. A
 * constant added here is not registered unless it is also added to webMoreRouters. Every
 * distinct value in this object is already in that array.
 */
object RoutersInMoreDialog {
    /**
     * Must stay character-for-character equal to RouterTab's in-app root, or the values shared
     * with RouterTab (rmore_fansbrand, rmore_pk, rmore_call, fshare, rmore_choujiang) stop
     * matching.
     */
    private const val ROUTER_APP_INSIDE_ROOT = "router://ad/acivity/"

    private const val ROUTER_APP_INSIDE_ROOT_MODULE = ROUTER_APP_INSIDE_ROOT + "module/"

    private const val ROUTER_APP_INSIDE_ROOT_PAGE = ROUTER_APP_INSIDE_ROOT + "page/"

    /**
     * 右侧更多-切换账号
     */
    const val ROUTER_APP_INSIDE_SWITCH_ACCOUNT = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_switch_account"

    /**
     * 右侧更多-粉丝特权
     */
    const val ROUTER_APP_INSIDE_FANS_CARD = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_fansbrand"

    /**
     * 底部竖版快捷-切屏
     */
    const val ROUTER_APP_INSIDE_CHANGE_SCREEN = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_change_screen"

    /**
     * 底部竖版快捷-直播标题
     */
    const val ROUTER_APP_INSIDE_LIVE_TITLE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_live_title"

    /**
     * 底部竖版快捷-欢迎信息
     */
    const val ROUTER_APP_INSIDE_EDIT_WELCOME_MSG = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_welcome_info"

    const val ROUTER_APP_INSIDE_WELCOME_INFO = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_welcome_info"

    /**
     * 底部竖版快捷-赛事礼物
     */
    const val ROUTER_APP_INSIDE_WELFARE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_choujiang"

    /**
     * 底部竖版快捷-视频语音连麦
     */
    const val ROUTER_APP_INSIDE_MORE_CALL = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_videoAndVoiceLinkMic"

    /**
     * 右侧更多-休息提示语
     */
    const val ROUTER_APP_INSIDE_LEAVE_MSG =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_leave_msg"

    /**
     * 右侧更多-自定义屏蔽词语
     */
    const val ROUTER_APP_INSIDE_SHIELDING_KEYWORDS =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_shield_keywords"

    /**
     * 右侧更多-更多设置-防抖设置
     */
    const val ROUTER_APP_INSIDE_SETTING_SHIELD =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_shield_setting"

    /**
     * 右侧更多-弹幕设置
     */
    const val ROUTER_APP_INSIDE_FLY_SCREEN =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_fly_screen"


    /**
     * 右侧更多-粉丝设置
     */
    const val ROUTER_APP_INSIDE_FANS_RANK_SETTING =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_fans_rank_setting"


    /**
     * 右侧更多-接送通知
     */
    const val ROUTER_APP_INSIDE_ATTENTION_DIALOG =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_attention_dialog"

    /**
     * 右侧更多-粉丝特权-查看详细规则
     */
    const val ROUTER_APP_INSIDE_FANS_CARD_DIALOG =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_fansbrand_dialog"

    /**
     * 右侧更多-礼物设置
     */
    const val ROUTER_APP_INSIDE_GIFT_SETTING =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_gift_setting"


    /**
     * 右侧更多-才艺通话
     */
    const val ROUTER_APP_INSIDE_TALENT = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_call"

    /**
     * 右侧更多-分享直播
     */
    const val ROUTER_APP_INSIDE_SHARE = "${ROUTER_APP_INSIDE_ROOT}module/fshare"

    /**
     * 底部竖版快捷-热舞
     */
    const val ROUTER_APP_INSIDE_HOT_DANCE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_hot_dance"

    /**
     * 底部竖版快捷-pk
     */
    const val ROUTER_APP_INSIDE_MORE_PK = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_pk"

    /**
     * Resolves to ".../module/rmore_vip", which is also the leading part of
     * ROUTER_APP_INSIDE_S_VIP_CLONE. Both are listed in webMoreRouters and get separate executors.
     */
    const val ROUTER_APP_INSIDE_S_VIP = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_vip"

    /**
     * Differs from ROUTER_APP_INSIDE_S_VIP only by the trailing "_clone".
     */
    const val ROUTER_APP_INSIDE_S_VIP_CLONE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_vip_clone"

    /**
     * 系统公屏发言设置
     */
    const val ROUTER_CHAT_PUB_SETTING = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_pub_chat_setting"

    /**
     * 禁言设置
     */
    const val ROUTER_APP_INSIDE_ROOM_MUTE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_room_mute"

    /**
     * 清屏
     */
    const val ROUTER_APP_INSIDE_ROOM_CLEAR_MSG = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_room_clear_msg"

    /**
     * 抱麦主播麦位控制界面
     */
    const val ROUTER_APP_INSIDE_VOICE_CALL = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voicelinkmic"

    /**
     * 抱麦席位开启状态修改
     */
    const val ROUTER_APP_INSIDE_VOICE_CONNECT_PK = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_connect_pk"

    /**
     * 抱麦席位语音邀请游戏
     */
    const val ROUTER_APP_INSIDE_VOICE_PK_GAME = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_pk_game"

    /**
     * 抱麦封麦控制开
     */
    const val ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_OPEN = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_publish_control_open"

    /**
     * 抱麦封麦控制关
     */
    const val ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_CLOSE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_publish_control_close"

    /**
     * 抱麦房间黑名单
     */
    const val ROUTER_APP_INSIDE_VOICE_ROOM_BLACK = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_room_black"

    /**
     * 抱麦直播电台开启
     */
    const val ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_OPEN = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_radio_open"

    /**
     * 抱麦直播电台关闭
     */
    const val ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_CLOSE = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_radio_close"

    /**
     * 封锁房间
     */
    const val ROUTER_APP_INSIDE_VOICE_LOCK_ROOM = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_lock_room"

    /**
     * 直播电台下关闭电台
     */
    const val ROUTER_APP_INSIDE_VOICE_CLOSE_RADIO = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_close_radio"

    /**
     * 派派游戏
     */
    const val ROUTER_APP_INSIDE_VOICE_PAIPAI_GAME = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_paipai_game"

    /**
     * 才艺游戏
     */
    const val ROUTER_APP_INSIDE_VOICE_TALENT_GAME = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_talent_game"

    /**
     * 恋爱来了
     */
    const val ROUTER_APP_INSIDE_VOICE_LOVE_GAME = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_love_game"

    /**
     * 怼脸作画
     */
    const val ROUTER_APP_INSIDE_VOICE_HAT_GAME = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_voice_hat_game"


    /**
     * 右侧更多-地理分区认证
     */
    const val ROUTER_APP_INSIDE_ZONE_CERTIFICATION = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_zone_certification"

    /**
     * web右侧更多router列表
     */
    val webMoreRouters =
        arrayOf(
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ATTENTION_DIALOG,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_CHANGE_SCREEN,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_FANS_CARD,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_FANS_CARD_DIALOG,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_FANS_RANK_SETTING,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_FLY_SCREEN,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_GIFT_SETTING,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_HOT_DANCE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_LEAVE_MSG,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_LIVE_TITLE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_MORE_CALL,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_MORE_PK,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_SETTING_SHIELD,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_SHIELDING_KEYWORDS,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_SWITCH_ACCOUNT,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_S_VIP,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_S_VIP_CLONE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_TALENT,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_HAT_GAME,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_LOVE_GAME,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_EDIT_WELCOME_MSG,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_WELFARE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ZONE_CERTIFICATION,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CALL,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_SHARE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_EDIT_WELCOME_MSG,
            RoutersInMoreDialog.ROUTER_CHAT_PUB_SETTING,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CONNECT_PK,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PK_GAME,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_CLOSE_RADIO,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_OPEN,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PUBLISH_CONTROL_CLOSE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_BLACK,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_OPEN,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_ROOM_RADIO_CLOSE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_LOCK_ROOM,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_PAIPAI_GAME,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_VOICE_TALENT_GAME,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_MUTE,
            RoutersInMoreDialog.ROUTER_APP_INSIDE_ROOM_CLEAR_MSG
        )
}
