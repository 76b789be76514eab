/*
 * Holds a gift label's name and a numeric type kept as text, and maps that type to a background
 * drawable and a text color resource. Both getters parse the type the same way, so a null or
 * non-numeric type counts as 0 and falls to each mapping's default.
 */
package com.fv.live.gift.bean

import com.fv.live.gift.R
import java.io.Serializable

data class GiftLabelBean(
    var name: String? = "",
    var type: String? = ""
) : Serializable {

    /**
     * Parses type on every read. For example, "3" gives the third background, while "9", "abc" or
     * null give the first background.
     */
    val labelBackgroundResource: Int get() {
        val giftTypeLabel = type?.toIntOrNull() ?: 0
        return when (giftTypeLabel) {
            1 -> R.drawable.shape_gift_label_bg_first
            2 -> R.drawable.shape_gift_label_bg_second
            3 -> R.drawable.shape_gift_label_bg_third
            4 -> R.drawable.shape_gift_label_bg_four
            5 -> R.drawable.shape_gift_label_bg_five
            6 -> R.drawable.shape_gift_label_bg_six
            7 -> R.drawable.shape_gift_label_bg_seven
            8 -> R.drawable.shape_gift_label_bg_eight
            11 -> R.drawable.shape_gift_label_bg_eleven
            12 -> R.drawable.shape_gift_label_bg_twelve
            13 -> R.drawable.shape_gift_label_bg_thirteen
            14 -> R.drawable.shape_gift_label_bg_fourteen
            15 -> R.drawable.shape_gift_label_bg_fifteen
            16 -> R.drawable.shape_gift_label_bg_sixteen
            17 -> R.drawable.shape_gift_label_bg_seventeen
            else -> R.drawable.shape_gift_label_bg_first
        }
    }

    /**
     * Only types 1 to 7 and 12 get their own color. Any other value, such as "8" or an unparsable
     * type, gives color_FFFFFF.
     */
    val labelTextColorResource: Int get() {
        val giftTypeLabel = type?.toIntOrNull() ?: 0
        return when (giftTypeLabel) {
            1 -> R.color.color_E9FFED
            2 -> R.color.color_FFF4D0
            3 -> R.color.color_FFDCFE
            4 -> R.color.color_FFEED7
            5 -> R.color.color_FED0FF
            6 -> R.color.color_D7FFFF
            7 -> R.color.color_E0DCFF
            12 -> R.color.color_gift_label_dark
            else -> R.color.color_FFFFFF
        }
    }

    companion object {

        private const val serialVersionUID = -4567382335063614859L
    }
}
