/*
 * Holds app-wide constants, such as upload pids, gift panel and tab keys, rank and label codes,
 * color strings and an asset URI, together with mutable fields that record the current page, room
 * type and room ids for the whole process. setCurrentRoomId writes the three room ids together and
 * clears mCurrentPage when the room uid is null or empty. getWeixinAppId reads an app id from
 * AppConfRepository's cached config.
 */
package com.hf.baselib.consts

import com.hf.baselib.request.AppConfRepository

object AppConstants {

    const val JVERIFICATION_APPKEY = "YOUR_JVERIFICATION_APPKEY"

    const val PERMISSION_NAME = "com.android.permission.fvlive"

    const val UM_APPKEY = "YOUR_UMENG_APPKEY"

    @JvmField
    var mCurrentPage = ""
    @JvmField
    var mCurrentRoomType = "0"  //当前房间类型
    var networkRoomHint = false
    var networkRoomChange = false
    @JvmField
    var currentTimeFilter = ""

    /**
     * Replaces all three room ids exactly as given, nulls included; for example
     * setCurrentRoomId(null, null, null) leaves all three null and mCurrentPage empty.
     */
    fun setCurrentRoomId(ruid: String?, rid: String?, liveId: String?) {
        mCurrentRoomUid = ruid
        mCurrentRoomRid = rid
        mCurrentRoomLiveId = liveId
        // Only the room uid decides the page reset: with ruid "123" and rid null, mCurrentPage
        // keeps its value.
        if(ruid.isNullOrEmpty()){
            mCurrentPage = ""
        }
    }
    /**
     * These start as empty strings but are nullable and may hold null after setCurrentRoomId, so
     * readers have to treat both null and empty as no room.
     */
    @JvmField
    var mCurrentRoomUid: String? = ""
    @JvmField
    var mCurrentRoomRid: String? = ""
    @JvmField
    var mCurrentRoomLiveId: String? = ""

    /** 图片上传接口的pid */
    const val PID_UPLOAD_POSTER = "1007"
    const val PID_UPLOAD_AVATAR = "1003"
    const val PID_UPLOAD_BGWALL = "1040"
    const val PID_UPLOAD_TEENAGER = "1038"

    const val BG_WALL_PIC = 1
    const val BG_WALL_ADD = 2

    const val ARC_GIFT_CUSTOM_NUMBER = "自定义"
    const val TAB_ARC_GIFT_NORMAL_POSITION = 0
    const val GIFT_CUSTOM_NUMBER = 2
    /**
     * Color strings in #RRGGBB and #AARRGGBB form, the formats android.graphics.Color.parseColor
     * accepts; the second one puts the alpha byte first.
     */
    const val GIFT_NUMBER_DEFAULT_FONT = "#ff4d78"
    const val GIFT_NUMBER_DEFAULT_BG = "#FF592E17"
    const val GIFT_NUMBER = 1
    const val GIFT_NORMAL_NUMBER = "1"

    const val UM_APP_CHANNL = "6666"

    /**
     * Fallback for getWeixinAppId when the cached config is absent or its id is blank. The id is
     * recomputed on every call, so it follows later cache updates.
     */
    const val WECHAT_APPKEY = "YOUR_WECHAT_APP_ID"
    const val V6_APP_ID = "60001"

    /** 优先使用缓存配置中的非空微信AppId，否则使用默认值 */
    @JvmStatic
    fun getWeixinAppId(): String =
        AppConfRepository.getCached()?.weixinAppId?.takeIf { it.isNotBlank() } ?: WECHAT_APPKEY
    const val GUIDE_ARC_GIFT = "guide_arc_gift"
    const val IS_ARC_GIFT_BOX = "is_arc_gift_box"
    const val IS_NEW_BOX = "1"

    const val TYPE_ANCHOR_NAME = "anchor_name"
    const val TYPE_USER_PAGE_INFO = "user_page_info"
    const val TYPE_APPOINT_GID = "appoint_gid"
    const val TYPE_APPOINT_SEND = "appoint_send"
    const val TYPE_LIVE_GID = "appoint_live_gid"
    const val TYPE_TO_UID = "toUid"
    const val TYPE_TO_PIC = "toPic"
    const val TYPE_GIFT_LIST = "gift_list"
    const val TYPE_GIFT_PACK = "888"
    const val TYPE_GIFT_PROP = "999"
    const val TYPE_GIFT_BAG = "11"
    const val TYPE_SECT_RANK_DAY = "day"
    const val TYPE_SECT_RANK_WEEK = "week"
    const val TYPE_SECT_RANK_MOON = "moon"
    /**
     * TYPE_SECT_RANK_WEEK and TYPE_JH_REVELATION_WEEK share the value "week", so the string alone
     * can't tell which group it came from; compare it only against constants of the expected
     * group.
     */
    const val TYPE_JH_REVELATION_ALL = "all"
    const val TYPE_JH_REVELATION_WEEK = "week"
    /** HTML类型 */
    const val TYPE_WEBVIEW_NORMAL = "normal"
    const val TYPE_WEBVIEW_HEADLESS = "headless"
    const val TYPE_WEBVIEW_OTHERS = "others"

    const val TIME_UFLAG_ABNORMAL = 900
    const val TIME_UFLAG_ABNORMAL_DAY = 86400
    const val TIME_UFLAG_KICK = 7200
    const val TIME_UFLAG_KICK_PRO = 2592000

    const val SOURCE_LIVE_GIFT = "file:///android_asset/bg_user_home_page_live_gif.webp"

    const val TYPE_UID = "uid"

    const val TYPE_RID = "rid"

    const val STATE_JOIN_PROTECTION_SUCCESS = "1"

    const val TYPE_PROTECTION_MEMBER_ADD_TM = "addtm"

    const val TYPE_PROTECTION_MEMBER_EXP = "exp"

        /** 房间屏蔽 */
    const val TYPE_ROOM_BLOCK = "room_block"
    /** 消息发送 */
    const val TYPE_MSG_SEND = "send_msg"
    /** 标签类型 */
    const val TYPE_GIFT_LABEL_FIRST = "1"
    /**
     * Label, banner, rank, pet and tree codes are numeric strings, not Ints, so they match only by
     * text equality: "1" equals TYPE_GIFT_LABEL_FIRST, but the Int 1 does not.
     */
    const val TYPE_GIFT_LABEL_SECOND = "2"
    const val TYPE_GIFT_LABEL_THIRD = "3"
    const val TYPE_GIFT_LABEL_FOUR = "4"
    const val TYPE_GIFT_LABEL_FIVE = "5"
    const val TYPE_GIFT_LABEL_SIX = "6"
    const val TYPE_GIFT_LABEL_SEVEN = "7"
    const val TYPE_GIFT_LABEL_EIGHT = "8"

    /** 礼物横幅类型 */
    const val TYPE_GIFT_BANNER_TEXT = "1"
    const val TYPE_GIFT_BANNER_H5 = "2"

    /** 礼物面板tab类型 */
    const val TYPE_GIFT_TAB_ID = "gift_tab_id"
    const val TYPE_GIFT_TAB_TITLE = "gift_tab_title"
    const val TYPE_GIFT_TAB_ANCHORID = "gift_tab_anchorid"
    /** tab位置 */
    const val TAB_GIFT_FIRST = 0
    const val TAB_GIFT_SECOND = 1
    const val TAB_GIFT_THIRD = 2
    const val TAB_GIFT_FOUR = 3
    const val TAB_GIFT_FIVE = 4
    /** 榜单类型 */
    const val SECT_RANK_FIRST = "1"
    const val SECT_RANK_SECOND = "2"
    const val SECT_RANK_THIRD = "3"
    const val SECT_RANK_FOUR = "4"
    const val SECT_RANK_FIVE = "5"

    /** 是否主播 **/
    const val TYPE_IS_ANCHOR = "isAnchor"
    /** 图鉴  **/
    const val TYPE_ATLAS = "type"
    const val TYPE_ATLAS_GID = "gid"
    const val TYPE_ATLAS_STATUS = "status"
    const val TYPE_ATLAS_CORNER = "corner"
    /** 守护特权树  **/
    const val TYPE_PROTECTION_TREE_GREEN = "1"
    const val TYPE_PROTECTION_TREE_RED = "2"
    const val TYPE_PROTECTION_TREE_PURPLE = "3"
    const val TYPE_PROTECTION_TREE_ORANGE = "4"
    /**
     * TYPE_PROTECTION_TREE_AWARD repeats "1", the same value as TYPE_PROTECTION_TREE_GREEN, so a
     * when branch listing both matches whichever is written first.
     */
    const val TYPE_PROTECTION_TREE_AWARD = "1"

    const val TYPE_PROTECTION_ANCHOR = "1"

    /** 宠物品质 */
    const val PET_QUALITY_1 = "1"
    const val PET_QUALITY_2 = "2"
    const val PET_QUALITY_3 = "3"
    const val PET_QUALITY_4 = "4"

    /** 房间权限 */
    const val AUTH_DISABLE_SPEAK = "禁言"
    const val AUTH_KICKOUT_ROOM = "踢人"

    const val SHUMEI_APPID = "YOUR_SHUMEI_APPID"

    const val SHUMEI_ORGANIZATION = "YOUR_SHUMEI_ORGANIZATION"

    const val SHUMEI_PUBLIC_KEY = "MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT"

}
