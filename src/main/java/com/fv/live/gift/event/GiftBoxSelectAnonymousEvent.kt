/*
 * Carries one nullable anonymous flag on a BaseMsg, false by default.
 */
package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

class GiftBoxSelectAnonymousEvent : BaseMsg() {
    var isAnonymous: Boolean? = false
}
