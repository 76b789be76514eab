/*
 * Serializable wrapper around a nullable, mutable list of cached ad entries.
 */
package com.fv.live.adsystem.ui.bean

import java.io.Serializable

data class AdCacheListBean(
        var list: MutableList<AdCustomCacheBean>? = null): Serializable{
     companion object {
        @JvmStatic
        private val serialVersionUID = 4055402386045209178L
    }
}
