/*
 * Base contract for one payment run. Subclasses take the ruid and RechargeParams through chained
 * setters, commit the setup against an activity, and return the order status from recharge as an
 * Observable. Result polling, activity results and Alipay applet results are optional hooks whose
 * default bodies do nothing.
 */
package com.hf.baselib.recharge

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

abstract class PayHandle {

    /**
     * payFrom is shared by every handle and holds one of the PAY_FROM values. Its setter gets a
     * different JVM name so it does not clash with setPayFrom(String), which assigns the same
     * field.
     */
    companion object {
        //充值来源
        @set:JvmName("payFromValue")
        var payFrom = ""

        // Also set through a function by callers.
        fun setPayFrom(value: String) {
            payFrom = value
        }
        //来自充值弹窗
        const val PAY_FROM_RECHARGE_DIALOG = "pay_from_recharge_dialog"

        //来自充值页面
        const val PAY_FROM_RECHARGE_ACTIVITY = "pay_from_recharge_activity"

        //来自支付页面
        const val PAY_FROM_PAY_ACTIVITY = "pay_from_pay_activity"
    }



    var mParams: RechargeParams? = null

    //设置ruid
    abstract fun setRuid(ruid: String): PayHandle

    //设置充值参数
    abstract fun setRechargeParams(params: RechargeParams): PayHandle

    //充值开始
    abstract fun recharge(activity: FragmentActivity): Observable<OrderStatusBean>

    //提交所有的配置
    abstract fun commit(activity: FragmentActivity): PayHandle

    //查询充值结果
    open fun queryRechargeResult(activity: FragmentActivity) {
    }

    //关闭充值结果的查询
    open fun stopQueryRechargeResult(activity: FragmentActivity){
    }

    open fun onActivityResult(activity: FragmentActivity,
                              requestCode: Int,
                              resultCode: Int,
                              intent: Intent?){
    }

    open fun handleAliPayAppletsRechargeResult(activity: FragmentActivity,
                                               intent: Intent?){
    }

}
