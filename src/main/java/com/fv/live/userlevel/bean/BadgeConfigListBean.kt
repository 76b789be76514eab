/*
 * Serializable badge table holding a version string and a nullable list of BadgeBean entries, both
 * null by default.
 */
package com.fv.live.userlevel.bean

import com.hf.baselib.bean.BadgeBean
import java.io.Serializable

/**
 * 徽章表的类
 */
class BadgeConfigListBean(var ver: String? = null,
                          var res: List<BadgeBean>? = null) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -7408053009004407937
    }
}
