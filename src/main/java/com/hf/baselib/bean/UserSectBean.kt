/*
 * Holds a sect's id, name and icon as nullable strings that default to empty, and is
 * Java-serializable.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * Describe:宗门信息
 */
data class UserSectBean(var id: String? = "",
                        var name: String? = "",
                        var icon: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID: Long = -3749143790862468886
    }
}
