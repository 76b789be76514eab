/*
 * Waits 50 ms, then has the fragment send the gift to every selected uid except firstUid.
 */
package com.fv.live.gift.fragment

import kotlinx.coroutines.delay

internal suspend fun sendGiftToMultiUser(
    selectedList: ArrayList<String>,
    firstUid: String?,
    dialogFragment: GiftBoxDialogFragment,
    giftId: String,
    sendNum: String,
    delayRequired: Boolean,
    toUids: Int,
) {
    delay(50)
    val giveUidList = ArrayList<String>()
    // Copying leaves selectedList untouched, and remove drops only one firstUid entry.
    giveUidList.addAll(selectedList)
    giveUidList.remove(firstUid)
    dialogFragment.sendGiftToMultiUser(giveUidList, giftId, sendNum, delayRequired, toUids)
}
