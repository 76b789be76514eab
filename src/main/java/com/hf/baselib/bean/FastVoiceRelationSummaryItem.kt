package com.hf.baselib.bean

/**
 * Numbers default to 0 and strings to empty, but exclusiveGiftList defaults to null, so callers
 * must handle both null and empty lists.
 */
data class FastVoiceRelationSummaryItem(
    //关系ID
    var relationId: Long = 0,
    var relationNo: String? = "",
    //关系分组
    var groupType: Int = 0,
    //关系类型
    var relationType: Int = 0,
    //关系状态
    var status: Int = 0,
    //当前等级
    var level: Int = 0,
    //关系卡样式
    var relationCardStyle: Int = 0,
    //关系卡背景图
    var relationCardBgUrl: String? = "",
    //当前经验
    var exp: Long = 0,
    //当前经验对应累计经验
    var currentLevelExp: Long = 0,
    //下一等级所需累计经验
    var nextLevelExp: Long = 0,
    var otherUid: Long = 0,
    //对方昵称
    var otherAlias: String? = "",
    //对方头像
    var otherAvatar: String? = "",
    //关系开始时间
    var startTm: Long = 0,
    //上一次关系经验变动时间
    var lastExpTm: Long = 0,
    //关系解除到期时间
    var releaseDueTm: Long = 0,

    //专属礼物列表
    var exclusiveGiftList: List<Long>? = null,

    )
