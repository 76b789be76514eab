/*
 * Callback contract through which the event pop-up data request reports its outcome.
 */
package com.fv.live.adsystem.ui.request

import com.fv.live.adsystem.ui.bean.GetActivitiesBean

/**
 * 获取活动弹窗数据回调
 */
interface EventPopCallback {
    fun onSucceed(getActivitiesBean: GetActivitiesBean?)

    fun onError(throwable: Throwable?)
}
