/*
 * Forwards ViewPager2 page events to a MagicIndicator so the tab strip follows swipes. On each
 * page selection it posts the tab's title and cid on the event bus and sends a tab-show statistic
 * with the fragment's toUid.
 */
package com.fv.live.gift.fragment

import androidx.viewpager2.widget.ViewPager2
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.fv.live.gift.event.GiftTabTitleEvent
import com.hf.sdk.func.communication.bus.HFBus
import net.lucode.hackware.magicindicator.MagicIndicator

internal class BindViewPagerPageChangeCallback(
    private val indicator: MagicIndicator,
    private val fragment: GiftBoxDialogFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
        // Once per selected tab; the tab's title and cid must be non-null or this throws.
        fragment.giftTabs?.get(position)?.let {
            HFBus.getInstance().postEvent(GiftTabTitleEvent(it.title!!, it.cid!!))
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.giftBoxTabShow(
                    fragment.toUid,
                    it.title
                )
            )
        }
    }
}
