package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：锁定状态刷新
 */
class GiftLockStatusRefreshEvent: BaseMsg() {
}
