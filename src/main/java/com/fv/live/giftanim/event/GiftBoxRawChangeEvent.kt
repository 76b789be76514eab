/*
 * ComMsg carrying a mutable, nullable gift id; @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package com.fv.live.giftanim.event

import com.hf.sdk.func.communication.message.ComMsg

class GiftBoxRawChangeEvent @JvmOverloads constructor(var giftId:String? = "") : ComMsg()
