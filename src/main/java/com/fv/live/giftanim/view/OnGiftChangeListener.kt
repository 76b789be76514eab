/*
 * Supplies a stock count per gift id, plus an anonymity flag.
 */
package com.fv.live.giftanim.view

interface OnGiftChangeListener {

    fun getStockNum(giftId: String) : Long

    val isAnonymous: Boolean

}
