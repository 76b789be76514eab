/*
 * Declares an empty BaseMsg subtype whose only meaning is its type.
 */
package com.fv.live.settings.event

import com.hf.baselib.bean.BaseMsg

class BindSuccessEvent : BaseMsg()
