package com.fv.live.mine.bean

/**
 * Description: 充值 列表
 */
data class MineBillRechargeListBean(var oid: String? = "",//订单号
                                    var rmb: String? = "",//充值金额
                                    var ovalue: String? = "",//获得U币
                                    var status: String? = "",//状态
                                    var channel: String? = "",//方法
                                    var time: String? = ""//时间
)
