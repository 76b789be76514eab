/*
 * Callback that receives processed gifts grouped under string keys, in the map's insertion order.
 */
package com.fv.live.gift.impl

import com.fv.live.gift.bean.GiftBean

interface OnGiftListProcessedListener {
    fun onGiftListProcessed(result:  LinkedHashMap<String, MutableList<GiftBean>>)
}
