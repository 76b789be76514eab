package com.fv.live.gift.bean

/**
 * @param num 可连送的个数
 * @param empirical 连送获得的经验
 * @param desc 经验描述
 */
data class GiftEmpiricalBean(
    val num: Long = 0,
    val empirical: Long = 0,
    val desc: String? = null,
    val levelTitle:String? = null, // 升级马甲等信息
    var isCanSend: Boolean = false // 会员判断逻辑
)
