/*
 * Public entry point that passes posting, subscribing and holder-based unbinding unchanged to
 * RxBusImp.
 */
package com.hf.baselibcore.bus

import io.reactivex.rxjava3.core.Observable

object RxEventBus {
    /** 根据Holder id 解绑事件 */
    fun clearObservableByHolderId(holderId: String){
        RxBusImp.clearObservableByHolderId(holderId)
    }

    /** 发送事件 */
    fun postEvent(event: BaseEvent){
        RxBusImp.postEvent(event)
    }

    /** 订阅事件，返回Observable */
    fun <T : BaseEvent> toObservable(holderId: String, eventType: Class<T>): Observable<T> {
        return RxBusImp.toObservable(holderId, eventType)
    }
}
