/*
 * Callback through which a component asks its host to open a custom quantity input dialog.
 */
package com.fv.live.gift.impl

interface GiftCustomNumInputListener {
    fun showNumberInputDialog()
}
