/*
 * Single-method callback for reacting to a back press.
 */
package com.fv.live.gift.impl

interface OnBackPressedListener {
    fun onBackPresseds()
}
