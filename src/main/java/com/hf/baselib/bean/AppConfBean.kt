/*
 * Holds app configuration: keys and IDs for several services plus an Int isTreeHoleTab, with every
 * field null by default so absent entries stay null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  APP配置数据对象
 *
 */
@Keep
data class AppConfBean(
    val rongClodAppKey: String? = null,
    val volcanoAppKey: Int? = null,
    val weixinAppId: String? = null,
    val tencentAsrKey: TencentAsrKeyBean? = null,
    val isTreeHoleTab: Int? = null
) : Serializable{
    companion object {
        /**
         * A fixed id keeps stored copies readable while the fields stay compatible.
         */
        private const val serialVersionUID = -7388814017496184690L
    }
}
