/*
 * Serializable wrapper holding the pinned (topping) data shown above the conversation list.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 会话列表顶部数据
 */
class HfImTopListBean(
    var topping: HfImTopListTopingBean
    ) : Serializable {
    companion object {
        private const val serialVersionUID = 2298503407450673233L
    }
}
