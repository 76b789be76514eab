/*
 * Holds shared gift-panel state and checks for gift sending. One check throttles repeated send
 * attempts. The other two decide whether the tapped gift, or the tapped count option, is the same
 * one recorded earlier. checkIsMultiSend marks a request as started and rejects new ones for 2
 * seconds while it is marked. The equality checks compare the beans passed in and, for gifts, the
 * stored giftPosition.
 */
package com.fv.live.gift.utils

import android.text.TextUtils

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftCidBean
import com.fv.live.gift.bean.GiftSendNumBean
import com.fv.live.gift.bean.SelectSendGiftBean
import com.fv.live.gift.bean.WantGiftBean

object MultiGiftSentCheckUtils {
    /**
     * Value in milliseconds.
     */
    private const val MIN_CLICK_DELAY_TIME = 2000 // 2秒防抖
    private var lastCheckTime = 0L // 上次检测时间
    /**
     * checkIsMultiSend sets this to true on each accepted call. While it is true, calls less than
     * 2 s apart are rejected.
     */
    @Volatile
    var isRequesting: Boolean = false // 请求进行中标志


    /**
     * atomicReference 点击的礼物对应的请求信息
     */
    var giftAtomicReference: WantGiftBean?= null

    /**
     * giftSelectNumReference 点击的礼物之前发送信息
     */
    var giftSelectNumReference: SelectSendGiftBean?= null

    /**
     * 礼物点击位置
     */
    var giftPosition: Int? = 0

    /**
     * 检测礼物是否满足送出条件和有效时间
     */
    fun checkIsMultiSend(): Boolean {
        // With isRequesting true and the last accepted call at t=0, a call at 1500 returns true
        // (rejected). A call at 2500 returns false and moves lastCheckTime to 2500.
        val currentTime = System.currentTimeMillis()

        // 连续点击保护：如果有ongoing任务且未过期则拒绝新请求
        if (isRequesting && currentTime - lastCheckTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastCheckTime = currentTime
        isRequesting = true
        return false
    }

    /**
     * 检查两个列表中是否存在相同的 Cid
     * @param giftCidList 礼物的 Cid 列表
     * @param wantGiftCidMap 目标的 Cid 列表
     * @return 如果存在相同的 Cid，返回 true；否则返回 false
     */
    private fun hasMatchingCid(
        giftCidList: List<GiftCidBean>,
        wantGiftCidMap: List<GiftCidBean>
    ): Boolean {
        for (giftCidItem in giftCidList) {
            for (wantGiftCidMapItem in wantGiftCidMap) {
                // The match is equality. A null cid on either side throws.
                if (wantGiftCidMapItem.cid!! == giftCidItem?.cid!!) {
                    return true // 找到相同的 Cid，提前退出
                }
            }
        }
        return false // 没有找到相同的 Cid
    }

    /**
     * 点击事件接口检查当前点击的礼物是否和上次点击的是同一个礼物
     * @param gift 当前点击的礼物
     * @param wantGift 之前点击的礼物
     */
    fun isEqualsGiftAndWant(gift: GiftBean?, wantGift: WantGiftBean?): Boolean {
        // All of these must hold: both gifts are non-null, wantGift has a non-empty cid list and
        // giftId, they share a cid, the ids match, and giftPosition equals wantGift.giftPos. If
        // gift.cidList is null, the call throws.
        return if (gift != null && wantGift != null && !wantGift.cid.isNullOrEmpty() && !TextUtils.isEmpty(wantGift.giftId)) {
            if (hasMatchingCid(gift.cidList!!, wantGift.cid) && wantGift.giftId == gift.id) {
                val giftPos = wantGift.giftPos
                if (giftPosition != null && giftPosition == giftPos) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * 点击礼物事件，需要盘点点击的礼物个数排序和上次点击的是不是同一个礼物
     * @param itemNumPosition 当前点击的item
     * @param sendNumberBean 当前点击的礼物个数
     * @param selectSendGiftBean 上次点击的礼物
     */
    fun isEqualsNumberAndWant(itemNumPosition : Int,sendNumberBean : GiftSendNumBean?, selectSendGiftBean : SelectSendGiftBean?): Boolean {
        // The count bean's num must equal the saved number string, and the saved position must
        // equal the tapped item index.
        if (sendNumberBean != null && selectSendGiftBean != null && !TextUtils.isEmpty(selectSendGiftBean.number)) {
            return if (selectSendGiftBean.number == sendNumberBean.num) {
                val selPosition = selectSendGiftBean.position
                // A saved bean with no position never matches.
                if (selPosition != null) {
                    selPosition == itemNumPosition
                }else{
                    false
                }
            } else {
                false
            }
        }
        return false
    }


}
