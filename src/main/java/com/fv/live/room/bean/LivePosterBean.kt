/*
 * Wraps a mutable list of poster entries so the set can be Java-serialized.
 */
package com.fv.live.room.bean

import java.io.Serializable
import java.util.ArrayList

data class LivePosterBean(var list: ArrayList<LivePosterBeanList>) : Serializable {
    companion object {
        /**
         * A fixed UID keeps previously serialized data readable after compatible class changes.
         */
        private const val serialVersionUID = 7623509339589180150L
    }
}
