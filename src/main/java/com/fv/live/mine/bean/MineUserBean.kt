package com.fv.live.mine.bean

import com.hf.baselib.bean.ColourfulNickInfoBean

/**
 * 我的页面配置
 */
class MineUserBean(

    /**
     * 是否登录 1是 0否
     */
    var isLogged: Int? = null,

    /**
     * 是否贵族
     */
    var isNoble: Int? = 0,

    /**
     * 个人基础信息
     */
    var baseInfo: MineUserInfo? = null,

    /**
     * 个人炫彩昵称，个性签名等
     */
    var cnInfo: ColourfulNickInfoBean? = null,

    /**
     * 个人钱包 钻石 货币信息
     */
    var walletInfo: MineWalletInfo? = null,

    /**
     * 粉丝数 关注数等统计信息
     */
    var rankInfo: MineRankInfo? = null,

    /**
     * 后台配置
     */
    var coreIconConf: CoreIconConf? = null,

    /***   公会入口逻辑   ***/

    /**
     * 公会信息
     */
    var guildInfo: GuildInfo? = null,

    /**
     * 主播邀请主播奖励
     */
    var anchorInviteRewardInfo: GuildInfo? = null,

    /***
     * 公会招募
     */
    var anchorRecruitInfo: GuildInfo? = null

)
