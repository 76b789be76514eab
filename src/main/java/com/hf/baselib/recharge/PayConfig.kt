package com.hf.baselib.recharge

/**
 * Pay types pair with gateways: 1 with the WeChat gate, 2 with Alipay.
 */
object PayConfig {

    //支付方式
    const val PAY_TYPE_WX = 1 //微信
    const val PAY_TYPE_ALI = 2 //支付宝

    //支付网关
    const val PAY_GATE_WX = "ddyy_wechat" //微信
    const val PAY_GATE_ALI = "ddyy_alipay" //支付宝

}
