/*
 * Holds one page of MyFollowListBean entries with page, limit and totalPage counters, defaulting
 * to zero or null.
 */
package com.fv.live.msg.bean

import java.io.Serializable

data class MyFollowBean(var page: Int? = 0,
                            var limit: Int? = 0,
                            var totalPage: Int? = 0,
                            var list: List<MyFollowListBean>? = null)
    : Serializable {
    companion object {
        /**
         * Fixing the Serializable version keeps it from being recomputed from the class shape.
         */
        private const val serialVersionUID = -5011034772386045345L
    }
}
