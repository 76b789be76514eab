/*
 * Sends the repository claim request for one session, using the key's rainId and accountUid.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.RedRainSessionKey

private class ClaimRequestCall(
    private val model: RedRainSessionViewModel,
    private val key: RedRainSessionKey
) {
    suspend operator fun invoke() = model.repository.claim(key.rainId, key.accountUid)
}
