/*
 * Bundles a version string with a list of PetBean entries for Java serialization.
 */
package com.fv.live.room.publicchat.bean

import com.hf.baselib.bean.PetBean
import java.io.Serializable

class PetConfigListBean(
        var ver: String? = null,
        var res: MutableList<PetBean>? = null
) : Serializable {

    companion object {
        /**
         * A fixed ID keeps stored forms readable across compatible class changes.
         */
        private const val serialVersionUID = -2336875063523750388L
    }
}
