/*
 * Pairs an integer invite-code flag with optional recruit data, which defaults to null.
 */
package com.fv.live.search.bean

data class AnchorRecruitWrapBean(
    var isInviteCode : Int = 0,
    var data : AnchorRecruitDataBean? = null
)
