/*
 * Serializable pet record: id, icon, title and two PetLevelBean lists, all nullable and defaulted,
 * so no-argument construction works.
 */
package com.hf.baselib.bean

import java.io.Serializable

class PetBean(
    /**
     *  id
     */
    var id: String? = "",
    /**
     *  图标地址
     */
    var icon: String? = "",
    /**
     *  宠物名称
     */
    var title: String? = "",
    /**
     *  坐骑
     */
    var form: List<PetLevelBean>? = null,
    /**
     *  主播动作
     */
    var inroom: List<PetLevelBean>? = null
) : Serializable {
    companion object {
        /**
         * A fixed UID keeps serialized instances readable across class changes.
         */
        private const val serialVersionUID: Long = 543142290308281203
    }
}
