package com.fv.live.gift.event

import com.hf.baselib.bean.BaseMsg

/**
 * Function description：打开充值
 */
class OpenRechargeEvent : BaseMsg(){
}
