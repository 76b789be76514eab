/*
 * Wraps a possibly null UserUpgradeBean as the content of a BaseMsg message.
 */
package com.fv.live.gift.bean

import com.hf.baselib.bean.BaseMsg

class UserUpgradeMsgBean (
    val content: UserUpgradeBean?
) : BaseMsg()
