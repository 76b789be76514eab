/*
 * Stores nine nullable string fields, each defaulting to "", and is Serializable so it can be
 * written out with Java serialization.
 */
package com.fv.live.room.bean

import java.io.Serializable

class MyTraceBean(
    var uid: String? = "",
    var rid: String? = "",
    var avatar: String? = "",
    var rtype: String? = "",
    var cover: String? = "",
    var islive: String? = "",
    var alias: String? = "",
    var date: String? = "",
    var lasttm: String? = ""
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps previously serialized instances readable after
         * recompiling, as long as the field layout stays compatible.
         */
        private const val serialVersionUID: Long = 8830948070821201928L
    }
}
