/*
 * Holds gift type code strings as mutable properties of a shared object.
 */
package com.fv.live.gift.constants

object GiftTypeConstants {
    /**
     * AI礼物的type
     */
    var TYPE_AI_GIFT: String =  "1"
}
