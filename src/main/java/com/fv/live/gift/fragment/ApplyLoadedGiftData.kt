package com.fv.live.gift.fragment

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftTabBean

/**
 * Stores both lists first, then builds the indicator and pages after the new data is in place.
 */
internal fun applyLoadedGiftData(
    fragment: GiftBoxDialogFragment,
    giftList: LinkedHashMap<String, List<GiftBean>>,
    tabs: List<GiftTabBean>,
) {
    fragment.giftListByFold = giftList
    fragment.giftTabs = tabs
    fragment.initMagicIndicator()
    fragment.setupGiftPages()
}
