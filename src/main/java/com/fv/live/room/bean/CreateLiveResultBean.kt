/*
 * A mutable, Serializable holder in which every property has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.PublishConfigInfo
import java.io.Serializable

class CreateLiveResultBean(
    var time: String? = "",
    var title: String? = "",
    var videoType: String? = "",
    var flvtitle: String? = "",

    var xflvtitle: String? = "",
    var publishConfig: PublishConfigInfo? = null,
    var isH265: String? = "0"
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
         * this class.
         */
        private const val serialVersionUID = -7126191247853672563L
    }
}
