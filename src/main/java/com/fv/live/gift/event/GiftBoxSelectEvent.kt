/*
 * Holds two nullable SelectGiftInfo values, one to select and one to unselect, both null by
 * default.
 */
package com.fv.live.gift.event

import com.fv.live.gift.bean.SelectGiftInfo
import com.hf.baselib.bean.BaseMsg

/**
 * Function description：点亮 与 取消点亮的状态对象
 */
class GiftBoxSelectEvent : BaseMsg() {

    var selectGiftInfo: SelectGiftInfo? = null
    var unSelectGiftInfo: SelectGiftInfo? = null
}
