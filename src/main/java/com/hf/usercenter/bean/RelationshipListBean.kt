package com.hf.usercenter.bean

import androidx.annotation.Keep

/**
 * 关注粉丝好友黑名单
 *
 */
@Keep
data class RelationshipListBean(
    var list: MutableList<RelationshipItemBean>? = null
)
