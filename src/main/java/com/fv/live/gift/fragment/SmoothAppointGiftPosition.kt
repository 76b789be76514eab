/*
 * Finds a gift by id across the fragment's folded gift lists. It switches the pager to that gift's
 * tab on the UI thread and posts a SelectAppointGiftEvent with its tab and list positions. If no
 * tab index is resolved, it selects the fragment's default gift instead.
 */
package com.fv.live.gift.fragment

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.SelectGiftInfo
import com.fv.live.gift.bean.WantGiftBean
import com.fv.live.gift.event.SelectAppointGiftEvent
import com.hf.sdk.func.communication.bus.HFBus

/**
 * 定位礼物列表指定礼物
 *
 * 找到礼物所在的 tab 后切换页面并发送选中事件；找不到所在 tab 时选中默认礼物。
 */
internal fun runSmoothAppointGiftPosition(fragment: GiftBoxDialogFragment, appointGiftId: String) {
    // Stays null if no list contains the gift, or if giftTabs is null.
    var appointGiftTabIndex: Int? = null
    var giftCid: String? = ""
    var plGiftBean: GiftBean? = null

    if (fragment.giftListByFold.isNotEmpty()) {
        for ((cid, list) in fragment.giftListByFold) {
            val selectPLGift = list.firstOrNull { it.id == appointGiftId } ?: continue
            plGiftBean = selectPLGift
            giftCid = cid
            // This is -1 when no tab has the matching cid. That case skips both the page switch
            // and the default fallback.
            appointGiftTabIndex = fragment.giftTabs?.indexOfFirst { it.cid == cid }
            break
        }
        SelectGiftInfo().apply {
            selectedGiftId = appointGiftId
            gift = plGiftBean
        }
    }
    val tabIndex = appointGiftTabIndex
    if (tabIndex != null) {
        if (tabIndex >= 0) {
            // Nothing runs if the fragment has no activity.
            fragment.activity?.runOnUiThread {
                fragment.binding.vpGiftbox.currentItem = tabIndex
                val targetShow = plGiftBean
                val targetCid = giftCid
                if (targetCid != null && targetShow != null && fragment.giftListByFold.containsKey(targetCid)) {
                    // For example, a gift at position 3 of its cid's list on tab 2 gives
                    // WantGiftBean(id, 2, 3, …).
                    val index = fragment.giftListByFold[targetCid]?.indexOf(targetShow)
                    val wantSelectGiftBean = WantGiftBean(
                        appointGiftId,
                        tabIndex,
                        index!!,
                        targetShow.cidList ?: ArrayList(),
                        targetShow
                    )
                    HFBus.getInstance().postEvent(SelectAppointGiftEvent(wantSelectGiftBean, targetCid))
                }
            }
        }
    } else {
        fragment.selectDefaultGift()
    }
}
