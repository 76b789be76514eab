package com.hf.baselib.bean

import java.io.Serializable

/**
 * <pre>
 * @description: 财富等级排名
 *
 * 1）rank 显示的排名
 * 2）star 显示排名对应的能量值
</pre> *
 */
data class WealthRankBean(
    var rank: Int? = 0,
    var star: Int? = 0
) : Serializable {
    companion object {
        /**
         * Keep unchanged so earlier serialized rank objects still deserialize.
         */
        private val serialVersionUID = -2300495046601050303L
    }
}
