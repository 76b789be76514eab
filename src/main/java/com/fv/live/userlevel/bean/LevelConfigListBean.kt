/*
 * Data class for the level table, where new_pre and new_list must be passed and privilege_list
 * defaults to null.
 */
package com.fv.live.userlevel.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep asks R8 and ProGuard not to remove or rename this class.
 */
@Keep
data class LevelConfigListBean(var new_pre: String?,
                               var new_list: List<UserLevelConfigInnerBean>?,
                               var privilege_list: List<LevelPrivilegeBean>? = null) : Serializable {
    companion object {
        private const val serialVersionUID = 3L
    }

}
