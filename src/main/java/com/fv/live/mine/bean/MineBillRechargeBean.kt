package com.fv.live.mine.bean

import java.io.Serializable

/**
 * Description: 我的 账单 充值
 */
class MineBillRechargeBean(
        val data: List<MineBillRechargeListBean>? = null,
        var time: String? = "",
        var page_number: Int? = 1,// 当前页数
        var page_count: Int? = 1      // 总页数
) : Serializable {
}
