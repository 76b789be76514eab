/*
 * Fires two requests at the IM backend. Each runs on the IO scheduler and delivers its result on
 * the main thread. The token result goes to IMTokenObserver and the top-list result goes to
 * IMTopListObserver. Neither method returns anything, so callers see results only through those
 * observers' side effects.
 */
package com.fv.live.msg.repository

import com.fv.live.msg.request.MsgApi
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.net.HFNetWorkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object IMConfigRepository {
    fun getIMToken() {
        // The start is logged before subscribing, so the connect log shows the attempt even when
        // it later fails.
        RongYunManager.reportConnectLog("融云 Token 开始请求")
        HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(MsgApi::class.java)
            .getIMToken("im-rc-getToken.php")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMTokenObserver())
    }

    fun getIMTopList() {
        HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(MsgApi::class.java)
            .getIMTopList("im-rc-userSetState.php", "1", "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IMTopListObserver())
    }
}
