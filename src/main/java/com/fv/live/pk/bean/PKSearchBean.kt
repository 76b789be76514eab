/*
 * Serializable holder pairing two PK user records with change counters that default to zero.
 */
package com.fv.live.pk.bean

import java.io.Serializable

data class PKSearchBean(
    var userInfo: PkUserInfoBean? = null,
    var tuserInfo: PkUserInfoBean? = null,
    var changeNum: Int? = 0,
    var totalChangeNum:Int? = 0
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized data readable after the class changes.
         */
        private const val serialVersionUID = 5438689982717654241L
    }
}
