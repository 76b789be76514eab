/*
 * Serializable data class for a privilege's resource group, icon URL and effect URL, all nullable,
 * plus an integer id that defaults to 0.
 */
package com.fv.live.userlevel.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 等级特权类型 对应的动画特资源对象
 */

@Keep
data class LevelPrivilegeResourceBean(var group: String? = null,
                             var iconUrl: String? = null,
                             var effectUrl: String? = null,
                             var id: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
