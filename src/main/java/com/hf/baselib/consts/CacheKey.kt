/*
 * Lists the string keys under which values are saved to and read back from a key-value cache; each
 * constant's value, not its name, is the key actually used. Most entries are fixed keys, while
 * LOGIN_USER_COIN_V_PREFIX is a prefix that takes a suffix. Several data keys have a companion
 * version or MD5 key, such as EMOJI_CONFIGS with EMOJI_VERSION. No two values repeat, and any new
 * key must keep it that way.
 */
package com.hf.baselib.consts

/**
 * 缓存的key常量类
 */
object CacheKey {

    const val LOGIN_USER_LIST = "login_user_list"
    const val LOGIN_USER_BEAN = "login_user_bean"
    const val LOGIN_USER_TICKET = "login_user_ticket"
    /** 用户v余额 */
    const val LOGIN_USER_COIN_V_PREFIX = "login_user_coin_v_"
    const val FORCE_LOGIN = "force_login"
    /**
     * Name and value differ: the stored key is "client_ua", so renaming the constant is harmless,
     * but changing the string leaves values saved under the old string unreachable through it.
     */
    const val UAINDEX = "client_ua"
    const val EMOJI_CONFIGS = "emoji_configs"
    const val EMOJI_CACHE_ROOM = "emoji_cache_room"
    const val GIFT_CONFIG_BEAN = "gift_config_bean"
    const val EMOJI_VERSION = "emoji_version"
    const val GIFT_CONFIG_VERSION = "gift_config_version"
    const val PERSONAL_RECOMMEND = "personal_recommend"
    const val IM_CHAT_RANGE = "im_chat_range"
    /** 用户等级数据等级***/
    const val USER_LEVEL_CONFIGS = "user_level_configs"
    /** 用户等级数据版本号***/
    const val USER_LEVEL_VERSION = "user_level_version"
    /** 用户等级配置数据版本号***/
    const val USER_LEVEL_CONFIG_VERSION = "user_level_config_version"
    // 应用是否在运行中
    const val APP_RUNNING = "app_is_running"
    // 是否启用基础模式
    const val BASIC_MODE_OPEN = "basic_mode_open"
    // 徽章
    const val BADGE_CONFIGS = "badge_configs"
    // 徽章MD5
    const val BADGE_CONFIGS_MD5 = "badge_configs_md5"
    // 是否打开log功能
    const val APP_LOG_ENABLED = "app_log_enabled"
    // APP小窗参数
    const val APP_IN_SMALL_WINDOW = "app_in_small_window"
    const val APP_OUT_SMALL_WINDOW = "app_out_small_window"
    /** 麦序布局配置 */
        const val CONNECT_LAYOUT_CONFIG = "connect_layout_config"
        const val FC_CONFIGS = "fc_level_configs"
        const val FC_VERSION = "fc_level_version"
    // 旧礼物盒
    const val OLD_GIFT_BOX = "old_gift_box"
    const val NAME_ICON = "name_icon"
    const val NAME_BORDER_TOP = "name_border_top"
    const val APP_VERSION_CODE = "app_version_code"
    const val SEARCH_HISTORY = "search_history"
    const val KEY_MACI = "key_maci"
    const val KEY_STATUSBAR_HEIGHT = "key_statusbar_height"
    const val LOCAL_LOCATION = "local_location"
    const val YOUNGER_MODE_STATUS = "younger_mode_status"
    const val YOUNGER_MODE_PWD = "younger_mode_pwd"
    // 主播等级数据等级***/
    const val ANCHOR_LEVEL_CONFIGS = "anchor_level_configs"
    // 主播等级数据版本号***/
    const val ANCHOR_LEVEL_VERSION = "anchor_level_version"
    const val GOD_DRIVER_CONFIG = "god_driver_config"
    const val GOD_DRIVER_CONFIG_VERSION = "god_driver_config_version"
    /** 闪星特效  */
    const val SHINE_STAR_EFFECT_CONFIG = "shine_star_effect_config"
    /**宠物 配置****/
    const val PET_CONFIGS  = "pet_configs"
    /**宠物 配置版本号****/
    const val PET_VERSION  = "pet_version"
    /**ai 壁纸特征获取许可 ****/
    const val AI_WALLPAPER_USER_INFO_AGREEMENT = "ai_wallpaper_user_info_agreement"
    // 是否请求过权限
    const val KEY_IS_REQUEST_AUTHORITY = "key_is_request_authority"
    // 礼物发送频率数量限制
    const val KEY_GIFT_SEND_FREQUENCYNUMLIMIT = "key_gift_send_frequency_num_limit"

    /** 电台退出房间提示 */
    const val KEY_RADIO_EXIT_TIPS = "key_radio_exit_tips"

    const val RADIO_PK_INVITE_ONE_DAY_TIP = "radio_pk_invite_one_day_tip"

    const val KEY_OAID = "key_oaid"
    const val KEY_ANDROIDID = "key_androidid"

    /**
     * Unlike the others this value is camelCase, and it must be matched exactly.
     */
    const val KEY_IS_SMALL_RADIO_SHOW = "isSmallRadioShow"

}
