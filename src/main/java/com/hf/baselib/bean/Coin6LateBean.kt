/*
 * Serializable ranking snapshot; every field is a nullable Int defaulting to zero.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class Coin6LateBean(
    var rank: Int? = 0,//当前排名
    var star: Int? = 0,//用户在本房的星钻数
    var need: Int? = 0,//距下个排名的星钻数
    var user: Int? = 0,//当前排名的星钻数
    var diff: Int? = 0//排名差异 总结排名-原始排名
) : Serializable {
    companion object {
        /**
         * A fixed id keeps the serialized form compatible when the class changes.
         */
        private const val serialVersionUID = -7975321599831135359L
    }
}
