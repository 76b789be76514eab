/*
 * Serializable pair of name and level strings, each defaulting to an empty string.
 */
package com.fv.live.userlevel.bean

import java.io.Serializable

class FcColor(var name: String? = "", var level: String? = "") : Serializable {

    companion object {
        private const val serialVersionUID = 7645050962145389732
    }
}
