/*
 * Holds an invite bind result plus its nested invite details.
 */
package com.fv.live.search.bean

data class AnchorInviteBindBean (
var relation_id: Int=0,
var inviter_uid: Int=0,
var code: String? = "",
var inviteInfo: AnchorInviteRewardDataBean? = null
    )
