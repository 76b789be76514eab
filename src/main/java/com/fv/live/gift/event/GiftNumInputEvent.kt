/*
 * Has no fields, so the message type alone is the signal.
 */
package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

class GiftNumInputEvent: BaseMsg() {
}
