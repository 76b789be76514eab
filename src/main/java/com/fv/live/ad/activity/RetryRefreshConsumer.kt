/*
 * Counts one retry on the activity, then reloads its web view, ignoring the tick value.
 */
package com.fv.live.ad.activity

import io.reactivex.rxjava3.functions.Consumer

class RetryRefreshConsumer(private val activity: ClearCommonH5Activity) : Consumer<Long> {
    override fun accept(tick: Long) {
        activity.retryCount++
        activity.binding.commonWebview.refreshUrl()
    }
}
