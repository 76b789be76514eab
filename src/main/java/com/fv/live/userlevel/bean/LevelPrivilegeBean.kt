/*
 * Serializable data class for one level privilege, where unlockLevel defaults to 0 and every other
 * field defaults to null.
 */
package com.fv.live.userlevel.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 等级特权信息对象
 */

@Keep
data class LevelPrivilegeBean(var type: String? = null,
                         var title: String? = null,
                         var unlockLevel: Int = 0,
                         var resource: LevelPrivilegeResourceBean? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
