/*
 * Callback that receives the gift quantity the user picked, passed as a string.
 */
package com.fv.live.gift.impl

interface GiftNumberSelectListener {
    fun onNumberSelect(number: String)
}
