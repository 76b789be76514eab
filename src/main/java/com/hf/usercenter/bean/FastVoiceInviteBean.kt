/*
 * Holds one invitation between an inviter and an invitee, with gift, time, status and slot values,
 * as a mutable data class where every property has a default.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep

@Keep
data class FastVoiceInviteBean(
    var inviteId: Long = 0L,
    var inviteNo: String = "",
    var inviterUid: Long = 0L,
    var inviterAlias: String = "",
    var inviterAvatar: String = "",
    var inviteeUid: Long = 0L,
    var inviteeAlias: String = "",
    var inviteeAvatar: String = "",
    var groupType: Int = 0,
    var relationType: Int = 0,
    var giftId: Long = 0L,
    var giftMoney: Long = 0L,
    var expireTm: Long = 0L,
    var createTm: Long = 0L,
    var status: Int = 0,
    var relationId: Long = 0L,
    var canOperate: Int = 0,
    var canAccept: Int = 0,
    var needReplace: Int = 0,
    var replaceRelationList: List<FastVoiceReplaceRelationBean> = emptyList(),
    var needSlot: Int = 0,
    var needInviteeSlot: Int = 0,
    var needInviterSlot: Int = 0,
    var slotOwnerUid: Long = 0L,
    var slotPrice: Long = 0L,
    var sameTypeRelationId: Long = 0L
)
