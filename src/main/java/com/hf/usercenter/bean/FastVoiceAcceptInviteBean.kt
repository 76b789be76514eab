/*
 * Mutable data holder for an invite-accept result; every field defaults to zero or an empty list,
 * so an instance can be built with no arguments.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceAcceptInviteBean(
    var accepted: Int = 0,
    var relationId: Long = 0,
    var slotPurchased: Int = 0,
    var replacedRelationIdList: List<Long> = emptyList(),
    var canAccept: Int = 0,
    var needReplace: Int = 0,
    var replaceRelationList: List<FastVoiceReplaceRelationBean> = emptyList(),
    var needSlot: Int = 0,
    var needInviteeSlot: Int = 0,
    var needInviterSlot: Int = 0,
    var slotOwnerUid: Long = 0,
    var slotPrice: Long = 0,
    var sameTypeRelationId: Long = 0,
)
