/*
 * Registers the open-recharge service under a router path so callers can look it up; each call
 * hands out a fresh handle, and init does nothing.
 */
package com.fv.live.recharge.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.recharge.OpenRechargeHandle
import com.hf.baselib.recharge.OpenRechargeService

@Route(path = "/recharge/OpenRechargeService")
class OpenRechargeServiceImpl : OpenRechargeService {
    override fun init(context: Context?) {

    }

    override fun createOpenRechargeHandle(): OpenRechargeHandle {
        return OpenRechargeHandleImpl()
    }
}
