/*
 * Pairs nullable rank and star values, both defaulting to zero, and is Java-serializable.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PrivUrate (var rank:Int? = 0,var star:Int? = 0): Serializable {
    companion object {
        private const val serialVersionUID = -7107296309450969367L
    }
}
