/*
 * Carries a server snapshot of one red rain's status, counts, open-to-expire window and claim
 * flags.
 */
package com.fv.live.room.bean

data class RedRainStatusBean(
    val serverTm: Long,
    val roomUid: Long,
    val rainId: Long,
    val rainStatus: Int,
    val totalNum: Int,
    val claimedNum: Int,
    val openTm: Long,
    val expireTm: Long,
    val hasClaimed: Boolean,
    val canClaim: Boolean,
) {
    /**
     * True only when both ids, total count, open time and server time are positive and expireTm is
     * later than openTm; openTm 1000 with expireTm 1000 fails.
     */
    val valid: Boolean
        get() = roomUid > 0 &&
            rainId > 0 &&
            totalNum > 0 &&
            openTm > 0 &&
            expireTm > openTm &&
            serverTm > 0
}
