package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 会话列表置顶数据
 */
@Keep
data class HfImTopListTopingBean(
    var fansGroup: List<String>,
    var topUidAry: List<String>) : Serializable
