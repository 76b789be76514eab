package com.fv.live.mine.bean

import java.io.Serializable

/**
 * Description: 我的界面的 粉丝
 */
data class MineFansBean(
        /**
         * p : 当前页码
         * fansNum : 粉丝总数
         * totalpage : 总页数
         * info : 粉丝列表
         */

        var p: Int? = 0,
        var fansNum: Int? = 0,
        var totalpage: Int = 0,
        var info: List<MineFansListBean>? = null
) : Serializable {
    /**
     * Fixed serialVersionUID lets stored or passed instances deserialize after edits; changing it
     * throws InvalidClassException.
     */
    companion object {
        private const val serialVersionUID = -1400526988163271554L
    }
}
