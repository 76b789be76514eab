/*
 * Stores new per-tab gift lists on the fragment and refreshes each existing tab page in place.
 */
package com.fv.live.gift.fragment

import com.fv.live.gift.bean.GiftBean

internal fun applyGiftLockStatus(
    fragment: GiftBoxDialogFragment,
    dataMap: LinkedHashMap<String, List<GiftBean>>,
) {
    fragment.giftListByFold = dataMap

    for (tabFragment in fragment.tabFragments) {
        // Tabs missing from the map keep their current list.
        val newGiftList = dataMap[tabFragment.getGiftTabId()] ?: continue
        tabFragment.refreshGiftListInPlace(newGiftList)
    }
}
