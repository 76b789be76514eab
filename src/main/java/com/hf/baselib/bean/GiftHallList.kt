/*
 * Mutable name and icon strings, both nullable and null by default.
 */
package com.hf.baselib.bean

data class GiftHallList(
    var name: String? = null,
    var icon: String? = null
)
