package com.mh.routersys

/**
 * A singleton that holds only string fields and has no behaviour of its own.
 */
object RouterTab {
    private const val ROUTER_DEEP_LINK_ROOT = "${RouterScheme.ROUTER_SCHEME_APP_OUTSIDE}://${RouterHost.ROUTER_HOST_DEEP_LINK}/"

    /**
     * 特定目标： 启动页等待配置期间为加载页
     */
    const val ROUTER_DEEP_LINK_SPLASH = ROUTER_DEEP_LINK_ROOT + "splash/"

    /**
     * 特定目标： 点击消息栏，切换到消息页面
     */
    const val ROUTER_DEEP_LINK_TARGET_HALL = "${ROUTER_DEEP_LINK_SPLASH}hall"

    /**
     * 特定目标： 点击推送消息，跳转默认页面，
     */
    const val ROUTER_DEEP_LINK_TARGET_DEFAULT = "${ROUTER_DEEP_LINK_SPLASH}default"

    /**
     * 特定目标： 点击推送消息，跳转活动页面
     */
    const val ROUTER_DEEP_LINK_TARGET_EVENT = "${ROUTER_DEEP_LINK_SPLASH}event"

    /**
     * 特定目标： 点击推送消息，跳转房间页面
     */
    const val ROUTER_DEEP_LINK_TARGET_ROOM = "${ROUTER_DEEP_LINK_SPLASH}room"

    /**
     * 分割Router 的标识
     */
    const val ROUTER_QUERY_PARAMETER_TARGET = "target"

    /**
     * Uses the same scheme as the deep-link root but a different host, so each app-outside target
     * differs from its deep-link twin only in the host. RouterTabGenerator registers each twin
     * pair with the same executor type.
     */
    private const val ROUTER_APP_OUTSIDE_ROOT = "${RouterScheme.ROUTER_SCHEME_APP_OUTSIDE}://${RouterHost.ROUTER_HOST_APP_OUTSIDE}/"

    /**
     * 开屏页面跳转，对指定参数兼容
     */
    const val ROUTER_APP_OUTSIDE_SPLASH = ROUTER_APP_OUTSIDE_ROOT + "splash/"

    /**
     * 特定目标： 跳转默认页面
     */
    const val ROUTER_APP_OUTSIDE_TARGET_DEFAULT = "${ROUTER_APP_OUTSIDE_SPLASH}default"

    /**
     * 特定目标： 跳转活动页面
     */
    const val ROUTER_APP_OUTSIDE_TARGET_EVENT = "${ROUTER_APP_OUTSIDE_SPLASH}event"

    /**
     * 特定目标： 跳转房间页面
     */
    const val ROUTER_APP_OUTSIDE_TARGET_ROOM = "${ROUTER_APP_OUTSIDE_SPLASH}room"

    const val ROUTER_VIEW_SWITCH = "viewSwitch:"

    /**
     * The same literal is declared again in RoutersInMoreDialog. Values built in the two objects
     * match only while both roots stay identical, for example module/rmore_fansbrand,
     * module/rmore_pk, module/rmore_call, module/fshare and module/rmore_choujiang.
     */
    private const val ROUTER_APP_INSIDE_ROOT = "router://ad/acivity/"

    private const val ROUTER_APP_INSIDE_ROOT_MODULE = ROUTER_APP_INSIDE_ROOT + "module/"

    private const val ROUTER_APP_INSIDE_ROOT_PAGE = ROUTER_APP_INSIDE_ROOT + "page/"

    /**
     * In this file only ROUTER_APP_INSIDE_SEND_GIFT and ROUTER_APP_INSIDE_SEND_RED are built on
     * this branch.
     */
    private const val ROUTER_APP_INSIDE_ROOT_IMPLICIT = ROUTER_APP_INSIDE_ROOT + "implicit/"

    /**
     * 打开礼物盒子
     */
    const val ROUTER_APP_INSIDE_GIFT_BOX = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "fgift"


    /**
     * 用户信息卡片
     */
    const val ROUTER_APP_INSIDE_USER_INFO_CARD = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "fprofile"

    /**
     *  分享
     */
    const val ROUTER_APP_INSIDE_SHARE = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "fshare"

    /**
     * 打开房间
     */
    var ROUTER_APP_INSIDE_ROOM = "$ROUTER_APP_INSIDE_ROOT_PAGE" + "room"

    /**
     * A var, not a const, so its value is computed when the object initialises and any code can
     * reassign it. Every reader then sees the current value, not an inlined copy. It resolves to
     * ".../page/fank", the same as ROUTER_APP_INSIDE_ROOT_PAGE + "fank".
     */
    var ROUTER_APP_INSIDE_FANK = "${ROUTER_APP_INSIDE_ROOT}page/fank"

    /**
     * 直播大厅
     */
    var ROUTER_APP_INSIDE_LIVE_LOBBY = "${ROUTER_APP_INSIDE_ROOT}page/liveLobby"

    var ROUTER_APP_INSIDE_OPENINSTALL =
        "${ROUTER_APP_INSIDE_ROOT}page/openinstall"

    // 礼物接口
    const val ROUTER_APP_INSIDE_SEND_GIFT =
        "${ROUTER_APP_INSIDE_ROOT_IMPLICIT}send_gift"

    // 打开推送设置
    var ROUTER_APP_INSIDE_OPENPUSHSETTING =
        "${ROUTER_APP_INSIDE_ROOT}page/openpushsetting"

    /**
     * 开启守护
     */
    const val ROUTER_APP_INSIDE_GUARD =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}fvangle"

    /**
     * 右侧更多-更多pk-弹框
     */
    const val ROUTER_APP_INSIDE_PK = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_pk"

    /**
     * 打开个人主页
     */
    const val ROUTER_APP_INSIDE_PERSONAL_PAGE =
        "${ROUTER_APP_INSIDE_ROOT_PAGE}open_profile"

    /**
     * 右侧更多-粉丝特权会员提示
     */
    const val ROUTER_APP_INSIDE_FANS_CARD = "${ROUTER_APP_INSIDE_ROOT_MODULE}rmore_fansbrand"

    /**
     *
     * cp跳证
     */
    const val ROUTER_APP_INSIDE_RADIO_CP = "${ROUTER_APP_INSIDE_ROOT_PAGE}index_u8"

    /**
     *
     * 打开排行榜
     */
    const val ROUTER_OPEN_RANKING_LIST = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "rankinglist"

    /**
     *
     * 刷新余额
     */
    const val ROUTER_APP_INSIDE_REFRESH_BALANCE =
        "$ROUTER_APP_INSIDE_ROOT_MODULE" + "refresh_balance"

    /**
     *
     * 打开充值页面
     */
    const val ROUTER_APP_INSIDE_RECHARGE = "$ROUTER_APP_INSIDE_ROOT_PAGE" + "room_pay"

    /**
     *
     * 抽奖
     */
    const val ROUTER_APP_INSIDE_WELFARE =
        "$ROUTER_APP_INSIDE_ROOT_MODULE" + "rmore_choujiang"

    /**
     *
     * 参与抽奖
     */
    const val ROUTER_APP_INSIDE_WELFARE_JOIN =
        "$ROUTER_APP_INSIDE_ROOT_MODULE" + "choujiang"

    /**
     *
     * 功能入口：用户视频连接按钮点击
     */
    const val ROUTER_APP_INSIDE_TALENT = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "rmore_call"

    /**
     * 怎么赚钱
     */
    const val ROUTER_APP_INSIDE_TALENT_SQUARE = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "rmore_talent_square"

    /**
     *
     * 功能入口：主页点击直播中播放点
     */
    const val ROUTER_PLAY_MINI_VIDEO = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "minivideo"

    /**
     *
     * 功能入口：关注失败提示框
     */
    const val ROUTER_APP_INSIDE_FOLLOW_TIPS = "$ROUTER_APP_INSIDE_ROOT_MODULE" + "follow_anchor"


    /**
     *
     * 打开原生WebView
     */
    const val ROUTER_APP_INSIDE_ORIGIN_WEB_VIEW =
        "$ROUTER_APP_INSIDE_ROOT_PAGE" + "originwebview"

    /**
     *
     * 打开WebView
     * router://ad/acivity/page/webview?best=&coin_type=&condition_return_range_begin=&condition_return_range_end=&paymentTime=&remit=&activity_id=&endtime=&payload=
     */
    const val ROUTER_APP_INSIDE_WEB_VIEW =
        ROUTER_APP_INSIDE_ROOT_PAGE + "webview"

    /**
     *
     * 房间内弹出Toast
     * router://ad/acivity/page/toast?msg=
     */
    const val ROUTER_APP_INSIDE_TOAST =
        ROUTER_APP_INSIDE_ROOT_PAGE + "toast"

    /**
     *
     * 开始直播
     */
    const val ROUTER_APP_INSIDE_START_LIVE =
        ROUTER_APP_INSIDE_ROOT_MODULE + "publish_room_start_live"

    /**
     *
     * 发布动态
     */
    const val ROUTER_APP_INSIDE_OPEN_SEND_DYNAMIC =
        ROUTER_APP_INSIDE_ROOT_PAGE + "dy_publish"

    /**
     *
     * 动态话题
     */
    const val ROUTER_APP_INSIDE_OPEN_TOPIC =
        ROUTER_APP_INSIDE_ROOT_PAGE + "dy_topic"

    /**
     *
     * 打开客服界面
     */
    const val ROUTER_APP_INSIDE_CUSTOM_SERVICE =
        ROUTER_APP_INSIDE_ROOT_PAGE + "custom_service"

    /**
     *
     * 打开房间游戏
     */
    const val ROUTER_APP_INSIDE_OPEN_ROOM_GAME_ACTIVITY =
        ROUTER_APP_INSIDE_ROOT_PAGE + "open_room_game"

    /**
     *
     * 打开视频墙
     */
    const val ROUTER_APP_INSIDE_OPEN_VIDEO_WALL =
        ROUTER_APP_INSIDE_ROOT_PAGE + "openVideoWall"

    const val ROUTER_APP_INSIDE_PROTECTION =
        ROUTER_APP_INSIDE_ROOT_MODULE + "open_protection"

    /**
     * 消费能量页面
     */
    const val ROUTER_APP_INSIDE_DEFAULT = "${ROUTER_APP_INSIDE_ROOT}module/default"

    const val ROUTER_APP_INSIDE_PAGE_IMGROUP =
        "$ROUTER_APP_INSIDE_ROOT_PAGE" + "imGroup"

    /**
     * Together with the badge entry below, it forms a pair on the module branch whose values
     * differ only in "name" versus "badge".
     */
    const val ROUTER_APP_INSIDE_FANS_GROUP_NAME_SETTING =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}fans_group_name_setting"

    const val ROUTER_APP_INSIDE_FANS_GROUP_BADGE_SETTING =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}fans_group_badge_setting"

    const val ROUTER_APP_INSIDE_OPENNAMING =
        "${ROUTER_APP_INSIDE_ROOT_MODULE}openNaming"

    /**
     * 日常任务引导弹窗
     */
    const val ROUTER_APP_INSIDE_OPEN_TASK_GUIDE = "${ROUTER_APP_INSIDE_ROOT_MODULE}room_open_task_guide"

    /**
     * 守护引导弹窗
     */
    const val ROUTER_APP_INSIDE_BUY_GUARD = "${ROUTER_APP_INSIDE_ROOT_MODULE}room_open_guard"

    /**
     * 启动打开房间逻辑成功后自动打开房间内power游戏
     */
    const val ROUTER_APP_INSIDE_OPEN_ROOM_GAME_V2 = "$ROUTER_APP_INSIDE_ROOT_PAGE" + "open_room_game_v2"

    /**
     * 发送红包
     */
    const val ROUTER_APP_INSIDE_SEND_RED = "${ROUTER_APP_INSIDE_ROOT_IMPLICIT}send_red_packet"

    /**
     * 禁言设置
     */
    const val ROUTER_APP_INSIDE_ROOM_MUTE = "${ROUTER_APP_INSIDE_ROOT_MODULE}mute"

    // 加入群聊
    const val ROUTER_APP_INSIDE_FANS_GROUP_CHAT = "${ROUTER_APP_INSIDE_ROOT_MODULE}fans_group_chat"

    /**
     * 观看直播领取礼物
     */
    const val ROUTER_APP_INSIDE_MORE_DURATION = "${ROUTER_APP_INSIDE_ROOT_MODULE}watch_live_acquire_gift"

    const val ROUTER_APP_INSIDE_SOFA = "${ROUTER_APP_INSIDE_ROOT_MODULE}sofa"
}
