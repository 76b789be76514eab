/*
 * Applies a stock-driven tab change: stores the new gift map and tabs, refreshes the indicator,
 * then changes the page list. Any operateTab other than 1 or 2 only refreshes data and indicator.
 */
package com.fv.live.gift.fragment

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftTabBean
import com.hf.baselibcore.hflog.HFLog

internal fun applyGiftStockTab(
    fragment: GiftBoxDialogFragment,
    dataMap: LinkedHashMap<String, List<GiftBean>>,
    tabs: List<GiftTabBean>,
    operateTab: Int,
    position: Int,
) {
    fragment.giftListByFold = dataMap
    fragment.giftTabs = tabs
    HFLog.d(GiftBoxDialogFragment.TAG, "refreshGiftStockTab: ${fragment.giftTabs}")
    fragment.binding.magicIndicator.navigator.notifyDataSetChanged()

    if (operateTab == 1) { // 移除tab 和 页面
        // An out-of-range position throws here.
        fragment.tabFragments.removeAt(position)
        fragment.pageAdapter?.notifyItemRemoved(position)

        fragment.selectDefaultGift()

    } else if (operateTab == 2) { // 添加tab 和 页面
        //添加时加到最后的位置
        fragment.tabFragments.add(
            GiftTabItemFragment().newInstance(
                "888",
                dataMap["888"]?.onEach {
                    // Gifts of the added tab start unselected; this mutates the same beans held in
                    // the stored map.
                    it.isSelect = false
                },
            ).also { it.setInteractionListener(fragment) },
        )
        fragment.pageAdapter?.notifyItemInserted(position)
    }
}
