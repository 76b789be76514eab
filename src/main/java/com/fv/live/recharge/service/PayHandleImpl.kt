/*
 * Pay handle that forwards recharge calls and result queries to RechargeRepository. recharge only
 * sends a request when params were set, then returns the bus stream of OrderStatusBean registered
 * under the PayHandleImpl tag.
 */
package com.fv.live.recharge.service

import androidx.fragment.app.FragmentActivity
import com.fv.live.recharge.repository.RechargeRepository
import com.hf.baselib.recharge.OrderStatusBean
import com.hf.baselib.recharge.PayHandle
import com.hf.baselib.recharge.RechargeParams
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.core.Observable

class PayHandleImpl : PayHandle() {

    private var ruid = "0"

    override fun commit(activity: FragmentActivity): PayHandle {
        return this
    }

    override fun stopQueryRechargeResult(activity: FragmentActivity) {
    }

    override fun queryRechargeResult(activity: FragmentActivity) {
        RechargeRepository.queryRechargeResult(activity)
    }

    override fun recharge(activity: FragmentActivity): Observable<OrderStatusBean> {
        mParams?.let {
            RechargeRepository.recharge(activity, it)
        }
        // Registration happens after the request starts and whether or not params existed; with no
        // params, nothing is sent.
        return HFBus.getInstance().register("PayHandleImpl", OrderStatusBean::class.java)
    }

    override fun setRechargeParams(params: RechargeParams): PayHandle {
        mParams = params
        return this
    }

    override fun setRuid(ruid: String): PayHandle {
        this.ruid = ruid
        return this
    }
}
