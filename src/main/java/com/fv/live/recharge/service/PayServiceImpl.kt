/*
 * Registers the pay service under a router path; each createPayHandle call returns a new
 * PayHandleImpl, and init does nothing.
 */
package com.fv.live.recharge.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.recharge.PayHandle
import com.hf.baselib.recharge.PayService

@Route(path = "/recharge/RechargeServiceImpl")
class PayServiceImpl : PayService {
    override fun init(context: Context?) {

    }

    override fun createPayHandle(): PayHandle? {
        return PayHandleImpl()
    }
}
