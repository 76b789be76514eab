/*
 * Immutable record of a gift's id, image, price, type, counts and weight.
 */
package com.hf.baselib.bean

data class GiftConfig(
    val gift_id: Int,
    val gift_img: String,
    val gift_num: Int,
    val gift_price: Int,
    val gift_tip: String,
    val gift_type: Int,
    val send_num: Int,
    val weight: Int
)
