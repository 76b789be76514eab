/*
 * Serializable page of PK user records, with current and total page numbers defaulting to zero.
 */
package com.fv.live.pk.bean

import java.io.Serializable

data class PKSelectUserBean(
    var list: List<PkUserInfoBean>? = null,
    var page: Int? = 0,
    var totalPage: Int? = 0
) : Serializable {
    companion object {
        private const val serialVersionUID = 4012281795051298098L
    }
}
