/*
 * Holds two optional users of the hat game, king and first, each a HatKingUser whose six string
 * fields may all be null.
 */
package com.fv.live.room.bean

class RadioGrabHatKingBean {
    var king: HatKingUser? = null
    var first: HatKingUser? = null

    class HatKingUser {
        /**
         * Nullable, unlike the empty-string defaults in the game beans that embed this class.
         */
        var uid: String? = null
        var contribution: String? = null
        var hat: String? = null
        var alias: String? = null
        var picuser: String? = null
        var expire: String? = null

        override fun toString(): String {
            return "HatKingUser(uid=$uid, contribution=$contribution, hat=$hat, alias=$alias, picuser=$picuser, expire=$expire)"
        }
    }

    override fun toString(): String {
        return "RadioGrabHatKingBean(king=$king, first=$first)"
    }

}
