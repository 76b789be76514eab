/*
 * Holds the route path strings that pages, dialogs and providers are looked up by through ARouter,
 * so modules can reach each other's screens and services without a direct class reference. Each
 * value has the form "/group/Name", and ARouter reads the first segment as the route group,
 * loading all routes of a group together the first time any of them is used. A value here must
 * equal, character for character, the path its target registers, or navigation finds no route.
 * Because every entry is a const val, callers compile the literal in, so changing a value needs
 * those callers rebuilt as well.
 */
package com.hf.baselib.router

/**
 *路由地址相关
 */
object RouterPath {

    /**APP相关*/
    const val MAIN_ACTIVITY                 = "/app/MainActivity"
    /**
     * The lowercase "commonH5Activity" differs in case from most app paths; lookups compare exact
     * strings, so the case has to be kept as it is.
     */
    const val COMMON_H5_ACTIVITY            = "/app/commonH5Activity"
    const val FULLSCREEN_H5_ACTIVITY        = "/app/FullScreenH5Activity" //全屏全沉浸
    const val SPLASH_FULLSCREEN_H5_ACTIVITY = "/app/SplashFullScreenH5Activity" //开屏看广告全屏全沉浸
    const val SPLASH_COMMON_H5_ACTIVITY     = "/app/SplashCommonH5Activity" //开屏看广告 包含返回键
    const val FULL_TRANSPARENT_H5_ACTIVITY   = "/app/FullTransparentH5Activity" //透明prop半屏
    const val COMMON_H5_SERVICE              = "/app/commonH5Service"
    const val FLUTTER_ACTIVITY              = "/app/FlutterPocActivity"
    /**
     * Unlike the other entries this is a plain key with no leading slash and no group, so it can't
     * serve as a route path.
     */
    const val FLUTTER_INITIAL_ROUTE_PARAM   = "flutter_initial_route"
    //私聊
    const val MSG_CONVERSATIONHALF_ACTIVITY="/msg/HalfScreenHfConversationActivity"
    const val MSG_CONVERSATION="/msg/AppConversationFragment"
    const val MSG_CONVERSATION_LIST="/msg/AppConversationListFragment"
    const val HALF_SCREEN_MSG_ACTIVITY = "/msg/HalfScreenMsgActivity"
    const val FRIENDS_FRAGMENT = "/msg/FriendsFragment"

    const val CUSTOM_SERVICE_ACTIVITY       = "/app/CustomServiceActivity"
    /**PK*/
    const val ROOM_LAYOUT_MAP = "/pk/RoomLayoutMap"
    /**
     * The share entries use their own "/basic" group rather than "/pk", although they sit under
     * the PK heading.
     */
    const val SHARE_DIALOG      ="/basic/ShareDialog"//分享dialog
    const val SHARE_MANAGER      ="/basic/ShareManager"//分享管理

    const val PK_SERVICE ="/pk/pk_service"

    /**登录*/
    const val PASSWORD_LOGIN_ACTIVITY                       = "/login/passwordLoginActivity"
    /**
     * The group is taken from the path string only, not from where a constant sits in this object,
     * so moving a line changes nothing at runtime.
     */
    const val LOGIN_ACTIVITY                                = "/login/loginActivity"
    const val REGISTER_ACTIVITY                             = "/login/registerActivity"
    const val FORGET_PASSWORD_ACTIVITY                      = "/login/forgetPasswordActivity"
    const val FORGET_PASSWORD_RESET_ACTIVITY                = "/login/forgetPasswordResetActivity"
    const val USER_INFO_SERVICE                             = "/login/userInfoService"
    /**
     * The two relation providers are in the "/user" group although they are listed among the login
     * entries, so they are not loaded with the "/login" routes.
     */
    const val RELATION_DETAIL_SERVICE                       = "/user/relationDetailService"
    const val RELATION_INVITE_SERVICE                       = "/user/relationInviteService"
    const val SETTING_SELECT_ACTIVITY                       = "/login/SettingSelectAccountActivity"
    const val LOGIN_SELECT_ACTIVITY                         = "/login/LoginSelectAccountActivity"
    //账号信息设置
    const val MINE_INFO_ACTIVITY                            = "/login/MineInfoActivity"
    const val EDIT_MINE_INFO_ACTIVITY                        = "/login/EditMineInfoActivity"
    const val LOGIN_HELP_ACTIVITY                            = "/login/LoginHelpActivity"
    const val LOGIN_CODE_ACTIVITY                            = "/login/LoginCodeActivity"
    const val LOGIN_OTHER_ACTIVITY                            = "/login/LoginOtherPlaceActivity"
    const val LOGIN_REMOTE_ACTIVITY                            = "/login/RemoteLoginActivity"
    const val QUICK_LOGIN_SERVICE                           = "/login/QuickLoginService"
    const val J_PRE_LOGIN_SERVICE                          = "/login/PreLoginService"
    const val PHONE_VERCODE_LOGIN_ACTIVITY                  = "/login/PhoneNumLoginActivity"
    /**
     * These two values have no type suffix and begin in lower case; they must stay as written to
     * keep matching their targets.
     */
    const val FAST_BIND_PHONE_SERVICE                       = "/login/fastBindPhone"
    const val GET_BINDING_PHONE_SERVICE                     = "/login/getBindingPhone"
    const val PERSONAL_INFO_ACTIVITY                        = "/login/PersonalInfoActivity"

    /**userInfo*/
    const val ANCHOR_CENTER_ACTIVITY                        = "/anchorcenter/AnchorCenterActivity"
    /**
     * The anchor entries use two different groups, "/anchorcenter" and "/usercenter", so each is
     * loaded with its own group.
     */
    const val ANCHOR_ROOM_MANAGER_ACTIVITY                  = "/usercenter/AnchorRoomManagerActivity"

    /**红娘*/
    const val JH_REVELATION_FRAGMENT                        = "/jhrevelation/JhRevelationFragment"
    const val OTHER_USER_TITLE                              = "/jhrevelation/JhOtherUserTitleFragment"
    /**公共h5Fragment*/
    const val COMMON_H5_FRAGMENT                            = "/webview/CommonH5Fragment"
    /**公共内容内容,活动H5*/
    const val JH_COMMON_WEBVIEW_FRAGMENT                    = "/webview/JHCommonWebViewFragment"
    /**用户信息dialog*/
    const val COMMON_USER_INFO_CARD                         = "/infocard/CommonUserInfoCard"
    /**用户个人中心，房间*/
    const val ANCHOR_USER_INFO_CARD                         = "/infocard/AnchorUserInfoCard"
    //用户个人中心，神秘人
    const val MYSTICAL_USER_INFO_CARD                       = "/infocard/MysticalUserInfoCard"

    /**首页*/
    const val SECT_LIST_Fragment                             = "/home/SectListFragment"
    const val TOP_LIST_ACTIVITY                              = "/home/TopListActivity"
    const val PLAY_LIST_FRAGMENT                            = "/home/PlayListFragment"
    const val PLAY_ACTIVITY                                 = "/home/PlayActivity"
    const val HOME_CRUSH_CHALLENGE_ACTIVITY                  = "/home/HomeCrushChallengeActivity"
    /**房间*/
        const val ROOM_FOLLOW_ACTIVITY ="/room/RoomFollowActivity"
        /**
         * The room entries in this block all share the "/room" group, the largest group here, so
         * the first use of any one of them loads every route in it.
         */
        const val ROOM_HOME_FRAGMENT ="/room/RoomHomeFragment"
        const val ROOM_TABHOME_FRAGMENT ="/room/TabHomeFragment"
        const val GAME_HALL_ACTIVITY = "/room/GameHallActivity"  //游戏
        const val LIVE_ROOM_FRAGMENT ="/room/LiveRoomFragment"
        const val ROOM_OVERLAY_FRAGMENT ="/room/RoomOverlayFragment"
        const val ROOM_WATCH_FRAGMENT ="/room/RoomWatchFragment"
        const val ROOM_CONTROL_FRAGMENT ="/room/RoomControlFragment"
        const val ROOM_ENERGY_LIST ="/room/RoomEnergyListFragment"
        const val SHORT_VIDEO_FRAGMENT ="/room/ShortVideoFragment"
        /**
         * The constant name says short video while the path ends in "TeenagerVideoFragment"; only
         * the string is matched, so the value is what must agree with the target.
         */
        const val TEENAGER_SHORT_VIDEO_FRAGMENT ="/room/TeenagerVideoFragment"
        const val SHORT_VIDEO_HOME_FRAGMENT ="/room/ShortVideoHomeFragment"
        const val AI_WALLPAPER_FRAGMENT                     = "/room/AiWallpaperFragment"
        /**
         * The V2 tab home has its own path, so callers choose between it and ROOM_TABHOME_FRAGMENT
         * purely by which constant they pass.
         */
        const val ROOM_TABHOME_FRAGMENT_V2 ="/room/TabHomeFragmentV2"
        const val SHORT_VIDEO_LIST_ACTIVITY                     = "/room/ShortVideoListActivity"
        const val AI_WALLPAPER_ACTIVITY                         = "/room/AiWallpaperActivity"
        const val TEENAGER_VIDEO_LIST_ACTIVITY                     = "/room/TeenagerVideoListActivity"
        const val LIVE_ROOM_ACTIVITY ="/room/LiveRoomActivity"
        /**
         * Although named as a service, this path is grouped with the room pages rather than in a
         * group of its own.
         */
        const val PUSH_SERVICE = "/room/PushService"
        const val RADIO_ROOM_START_ACTIVITY = "/room/RadioRoomStartActivity"
        const val ROOM_CONTROL_ACTIVITY              = "/room/RoomControlActivity"
        const val VIDEO_WALL_ACTIVITY              = "/room/VideoWallActivity"
        const val ROOM_WATCH_ACTIVITY              = "/room/RoomWatchActivity"
        /**
         * The pet-information provider is registered under "/room" too, with a lowercase name,
         * unlike the capitalized page names around it.
         */
        const val USER_PET_SERVICE      ="/room/userPetService"//宠物信息服务

    /**其他页面*/
    const val JH_H5_DIALOG_FRAGMENT                         = "/webview/hg_h5_dialog_fragment"
    /**消息*/
    const val MSG_FRAGMENTV1                                = "/msg/MsgFragmentV1"
    /**
     * The V1 path and this one point at different targets, so swapping one constant for the other
     * changes which fragment opens.
     */
    const val MSG_FRAGMENT                                  = "/msg/MsgFragment"
    /**发现*/
    const val FIND_FRAGMENT                                 = "/find/FindFragment"
    /**关注*/
    const val FOLLOW_FRAGMENT                               = "/follow/FollowFragment"
    /**我的*/
    const val MINE_FRAGMENT                                 = "/mine/MineFragment"
    /**设置*/
    const val SETTING_ACTIVITY                           = "/setting/SettingActivity"
    const val TEENAGER_ACTIVITY                           = "/setting/TeenagerActivity"
    const val ABOUT_US_ACTIVITY                           = "/setting/AboutUsActivity"
    const val PRIVACY_SETTINGS_ACTIVITY                    = "/setting/PrivacySettingsActivity"
    const val PUSH_SETTING_ACTIVITY                    = "/setting/PushSettingActivity"
    /**
     * This teenager video page is in the "/setting" group, while the teenager video list and
     * fragment are in "/room", so they load with different groups.
     */
    const val TEENAGER_VIDEO_ACTIVITY                    = "/setting/TeenagerVideoActivity"
    const val TEENAGER_FORGET_PWD_ACTIVITY                    = "/setting/TeenagerForgetPwdActivity"
    /**
     * The gold exchange and voice tone pages are grouped under "/user" although listed with the
     * settings pages.
     */
    const val USER_GOLD_EXCHANGE_ACTIVITY                = "/user/GoldExchangeActivity"
    const val VOICE_TONE_RESULT                             = "/user/VoiceToneResultActivity"
    const val VOICE_TONE_RECORD                             = "/user/VoiceToneRecordActivity"

    /**搜索 用户首页*/
    const val SEARCH_ACTIVITY                             = "/search/SearchActivity"
    const val USER_HOME_PAGE_ACTIVITY                    = "/user/UserHomePageActivity"
    //用户相册界面
    const val USER_PICTURE_VIEW_ACTIVITY                 = "/user/PictureViewActivity"
    const val USER_HOME_PAGE_AUTH_DIALOG_FRAGMENT       = "/user/UserHomePageAuthDialogFragment"
    //用户信息card 黑名单举报弹窗
    const val USER_BLACK_REPORT_DIALOG_FRAGMENT         = "/infocard/BlacklistReportDialogFragment"
    //用户信息card 房间踢出弹窗
    const val USER_ROOM_BLACK_LIST_DIALOG_FRAGMENT      = "/infocard/RoomBlacklistDialogFragment"
    const val LICENSE_ACTIVITY                             = "/setting/LicenseActivity"
    const val UPLOAD_LOG_ACTIVITY                             = "/setting/UploadLogActivity"
    /**消息列表*/
    const val MSG_CONVERSATION_FRAGMENT                   = "/msg/MsgConversationFragment"
    //消息转发
    const val MSG_FORWARD_MSG                   = "/msg/HfForwardSelectConversationActivity"
    //好友动态
     const val FriendNotifActivity_ACTIVITY = "/msg/FriendNotifActivity"

    /**聊天对话框*/
    const val MSG_CONVERSATION_DIALOG_FRAGMENT           = "/msg/MsgConversationDialogFragment"
    /*账号安全*/
  const val ACCOUNT_SECURITY_ACTIVITY                             = "/setting/AccountSecurityActivity"
    //黑名单
    const val BLACK_LIST_ACTIVITY = "/setting/BlackListActivity"
    /**
     * The blacklist activity and this blacklist fragment are in different groups, "/setting" and
     * "/msg".
     */
    const val BLACKLIST_FRAGMENT = "/msg/BlacklistFragment"
    /**密码*/
    const val CHANGE_PWD_ACTIVITY = "/setting/ChangePwdActivity"
    /*手机绑定*/
    const val BING_PHONE_ACTIVITY                             = "/setting/BindPhoneActivity"
    //我的账单
    const val MINE_BILL_ACTIVITY = "/mine/MineBillActivity"
    //分享
    const val SHARE_FRIEND_ACTIVITY = "/share/HfShareFriendActivity"
    //财富经验
    const val USER_LEVEL_SERVICE = "/userlevel/userLevelService"
    /**
     * This provider is the only entry in the "/protection" group, so that group holds just this
     * one route.
     */
    const val PROTECTION_SERVICE = "/protection/IProtectionService"
    //礼物面板
    const val GIFT_BOX_DIALOG_FRAGMENT = "/gift/giftBoxDialogFragment"
    /**
     * Shares the "/gift" group with the gift box dialog above and the gift appoint dialog further
     * down.
     */
    const val GIFT_BOX_SERVICE = "/gift/IGiftBoxService"

    //我浏览过的 收藏
         const val MINE_FOOTSTEP_ACTIVITY  = "/mine/MineFootstepActivity"
    //我的粉丝，关注，Fm
    const val MINE_FOLLOW_FANS_ACTIVITY = "/mine/MineFollowFansActivity"
    const val MINE_FOLLOW_ACTIVITY = "/mine/MineFollowActivity"
    //NoblePrivilegeSettingActivity
    const val NOBLE_PRIVILEGE_SETTING_ACTIVITY = "/setting/NoblePrivilegeSettingActivity"

    //红娘个人中心 我的粉丝
    const val MINE_FANS_ACTIVITY = "/mine/MineFansActivity"

    //人气
    const val MINE_HOT_EVENT_ACTIVITY = "/mine/MineHotEventActivity"
 //钱包公共入口
    const val RECHARGE_SERVICE = "/recharge/RechargeServiceImpl"
    /**
     * The constant name says fragment but the path ends in "RechargeDialog"; only the string is
     * matched, so the value has to agree with the registered target.
     */
    const val PAY_INFO_FRAGMENT                    = "/recharge/RechargeDialog"
    const val OPEN_RECHARGE  = "/recharge/OpenRechargeService"
    //钱包全屏页面
    const val RECHARGE_ACTIVITY                    = "/recharge/GoldRechargeActivity"
    /**
     * The path reads "MinLiveDataActivity" and is matched exactly, so it must stay as written
     * unless its target's path changes with it.
     */
    const val MINE_LIVE_DATA_ACTIVITY                    = "/mine/MinLiveDataActivity"
    const val MINE_LIVE_DATA_REWARD_ACTIVITY                    = "/mine/MineLiveRewardListActivity"
    /**
     * The constant names a room, but its path is in the "/mine" group.
     */
    const val ROOM_PRIVILEGE_CENTER_ACTIVITY                    = "/mine/MinePrivilegeCenterActivity"
    // 手机联系人
    const val MSG_CONTACTS_ACTIVITY = "/msg/MsgContactsActivity"
    /**
     * The contacts, add-friend and share-selector pages are all in the "/msg" group.
     */
    const val ADD_FRIEND_ACTIVITY = "/msg/AddFriendActivity"//添加朋友，搜索页面
    const val MSG_SELECT_SHARE_USER_ACTIVITY = "/msg/ShareMsgSelectorActivity"//选择人
    //禮盒
    const val GIFT_APPOINT_DIALOG = "/gift/GiftAppointDialog"
//舒动
    const val SHUDONG_ROUTE_PREFIX = "/shudong/"
    //舒动首页
    const val SHUDONG_FRAGMENT = "/shudong/ShuDongFragment"

    //发布帖子
    const val SHUDONG_PUBLISH_ACTIVITY = "/shudong/PublishActivity"

    //舒动详情
    const val SHUDONG_DETAIL_ACTIVITY = "/shudong/DetailActivity"

   //舒动 LuckActivity
    const val SHUDONG_LUCK_ACTIVITY = "/shudong/LuckActivity"
    //舒动隐私设置
    const val SHUDONG_PRIVACY_ACTIVITY = "/shudong/PrivacyActivity"
    //私信设置
    const val MSG_SETTING_ACTIVITY = "/msg/MsgSettingActivity"

    //私信页面
    const val MSG_CONVERSATION_ACTIVITY = "/msg/HfConversationActivity"
    //个人主页舒动
    const val SHUDONG_PROFILE_FRAGMENT = "/shudong/ProfileFragment"
    //舒动MBTI页面
    const val SHUDONG_MBTI_ACTIVITY = "/shudong/MbtiActivity"
    //小听
    const val SHUDONG_XIAOTING_ACTIVITY = "/shudong/XiaotingActivity"
    //我的发布
    const val SHUDONG_MY_PUBLISH_ACTIVITY = "/shudong/MyPublishActivity"
    //任务
    const val SHUDONG_TASK_ACTIVITY = "/shudong/TaskActivity"
    //动态发表页面
    const val DYNAMIC_CREATE_ACTIVITY = "/dynamics/DynamicCreateActivity"
    /**
     * The activity and fragment paths differ in "Dynamic" versus "Dynamics" in their last segment,
     * while both use the "/dynamics" group.
     */
    const val DYNAMIC_CREATE_FRAGMENT = "/dynamics/DynamicsCreateFragment"
    //动态详情
    const val DYNAMIC_DETAILS_ACTIVITY = "/dynamics/DynamicDetailsActivity"

    //头像壁纸相关
    const val WALLPAPER_HOME_ACTIVITY = "/wallpaper/WallpaperHomeActivity"
    /**
     * The wallpaper entries in this block all use the "/wallpaper" group; the AI wallpaper pages
     * listed with the room entries are in "/room" instead.
     */
    const val WALLPAPER_CREATE_SUCCESS_ACTIVITY = "/wallpaper/WallpaperCreateSuccessActivity"
    const val WALLPAPER_MY_IMAGE_ACTIVITY = "/wallpaper/WallpaperMyImageActivity"
    const val WALLPAPER_CREATE_LOADING_ACTIVITY = "/wallpaper/WallpaperCreateLoadingActivity"
    const val WALLPAPER_CAMERA_ACTIVITY = "/wallpaper/WallpaperCameraActivity"
    const val WALLPAPER_HOME_FRAGMENT= "/wallpaper/WallpaperHomeFragment"
    const val CREATE_MY_IMAGE_ACTIVITY= "/wallpaper/CreateMyImageActivity"

    //IM聊天
    const val IM_SERVICE= "/msg/IMService"
    //Bean加密模块
    const val BEAN_ENCRYPT_IMPL="/impl/encrypt"
}
