/*
 * Holds a nullable rank and star level, both defaulting to 0, as serializable data.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 【6币】 等级实体类
 *
 */
data class Coin6RankBean(
        var rank: Int?=0,//等级
        var star: Int?=0//星级
): Serializable {
    companion object{
        /**
         * A fixed serialVersionUID keeps saved instances readable while the class shape stays
         * compatible.
         */
        private const val serialVersionUID = 8132115359980956785L
    }
}
