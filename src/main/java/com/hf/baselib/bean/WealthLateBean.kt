package com.hf.baselib.bean

import java.io.Serializable

/**
 * <pre>
 * @description: 财富排名
 *
 *  1）rank 当前排名
 *  2）star 当前的能量值
 *  3）need 需要多少能量
 *  4）user 自己的星球值
 *  5）diff 当前与目标排名之间的差值
</pre> *
 */
data class WealthLateBean(
    var rank: Int? = 0,
    var star: Int? = 0,
    var need: Int? = 0,
    var user: Int? = 0,
    var diff: Int? = 0
) :
    Serializable {
    companion object {
        /**
         * Keep this value unchanged so previously serialized instances still deserialize after
         * edits to the fields.
         */
        private val serialVersionUID = -3891172955069807618L
    }
}
