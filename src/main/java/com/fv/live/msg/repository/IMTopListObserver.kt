/*
 * Copies the pinned lists from a successful top-list response into HFIMSettingManger: user ids go
 * to topIdList and fan-group ids go through setTopGroupIdList.
 */
package com.fv.live.msg.repository

import com.hf.baselib.bean.HfImTopListBean
import com.hf.baselib.manger.HFIMSettingManger
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver

class IMTopListObserver : HFHttpObserver<HfImTopListBean>() {
    override fun onSucceed(content: HfImTopListBean?) {
        val toppingBean = content?.topping
        // A response without a topping block resets both lists to empty rather than keeping the
        // earlier values.
        if (toppingBean == null) {
            HFIMSettingManger.topIdList = emptyList()
            HFIMSettingManger.setTopGroupIdList(emptyList())
            return
        }
        HFIMSettingManger.topIdList = toppingBean.topUidAry
        HFIMSettingManger.setTopGroupIdList(toppingBean.fansGroup)
    }

    override fun onServiceError(e: HFServerException?) {}

    override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
        super.onFail(throwable, isServiceError)
    }
}
