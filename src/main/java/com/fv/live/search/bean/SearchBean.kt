package com.fv.live.search.bean

/**
 * Describe: 聚合搜索返回实体
 */

class SearchBean(
    var all: SearchResultBean? = null,
    var video: SearchVideoResultBean? = null,
    var wallPaper: SearchResultBean? = null,
    var anchorInviteReward:AnchorInviteRewardWrapBean? = null,
    var anchorRecruit:AnchorRecruitWrapBean? = null,
)
