package com.hf.baselib.bean

/**
 * 支付结果：flag 取值见 OrderStatusBean 的 FLAG_*，message 为提示文字
 */
data class PayResultBean(
    var flag: String?,
    var message: String?,
    var payType: Int = 0,
    var serverFlag: String? = null,
    var orderId: String? = null
)
