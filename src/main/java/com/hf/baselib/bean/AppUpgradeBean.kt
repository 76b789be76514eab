/*
 * Describes an app upgrade response: hasUpgrade needs status 1, a non-empty apkUrl and a non-blank
 * apkMd5, and isForce is true only for type 2.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * APP升级返回实体类
 */
@Keep
data class AppUpgradeBean(
    val status: Int = 0,
    val type: Int = 1,
    val title: String? = null,
    val desc: String? = null,
    val apkUrl: String? = null,
    val apkMd5: String? = null,
    val version: String? = null
) : Serializable {

    // 序列化id
    companion object {
        /**
         * Kept fixed so that serialized copies stay compatible.
         */
        private const val serialVersionUID = -7388814017496184700L
    }

    // 是否有升级
    fun hasUpgrade() =
        status == 1 && !apkUrl.isNullOrEmpty() && !apkMd5.isNullOrBlank()

    //是否强制更新
    fun isForce() = type == 2
}
