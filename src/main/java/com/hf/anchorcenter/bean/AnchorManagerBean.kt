/*
 * Response for the manager list, holding two counts and the list of managers.
 */
package com.hf.anchorcenter.bean

import java.io.Serializable

data class AnchorManagerBean(
    var manage_admin_num: String? = "",
    var admin_num: Int = 0,
    var showAdminAry: MutableList<AnchorManagerListBean>? = null//管理列表
) : Serializable
